/*
 * Fetches one page of unlock records, sending the paging as a JSON string with the optional type
 * passed separately.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.UnlockStatus
import com.priretec.funverse.manager.NetServiceManager

/**
 * 获取解锁列表
 */
suspend fun getUnlockList(type: Int?, page: Int, pageSize: Int): MBResponse<List<UnlockStatus>> {
    val apiService = NetServiceManager.apiService;

    // Paging goes out as JSON, so page 1 with size 10 becomes an object with current 1 and
    // pageSize 10.
    val pageMap = mutableMapOf<String, Any>()
    pageMap["current"] = page// 页码
    pageMap["pageSize"] = pageSize// 页大小

    return apiService.getUnlockList(pageMap.toJsonString(), type);
}
