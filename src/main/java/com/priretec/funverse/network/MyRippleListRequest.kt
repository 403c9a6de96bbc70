/*
 * Fetches one page of ripple entries by sending a JSON string body, not a map, to the shared API
 * service.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.manager.NetServiceManager

/**
 * 我的涟漪
 */
suspend fun myRippleListRequest(page: Int, pageSize: Int): MBResponse<List<RippleData>> {
    val service = NetServiceManager.apiService
    // The page number goes under the key current rather than page.
    val body = mapOf("current" to page, "pageSize" to pageSize).toJsonString()
    return service.myRippleList(body)
}
