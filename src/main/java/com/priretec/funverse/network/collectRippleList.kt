/*
 * Fetches one page of collected ripples, turning the paging values into a string before the
 * service call.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.manager.NetServiceManager

suspend fun collectRippleList(page: Int, pageSize: Int): MBResponse<List<RippleData>> {
    val service = NetServiceManager.apiService
    // The service takes paging as one toJsonString string with the keys current and pageSize.
    val page = mapOf("current" to page, "pageSize" to pageSize).toJsonString()
    return service.collectRippleList(page)
}
