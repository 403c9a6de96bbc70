/*
 * Requests one page of coin log entries, reshaping the paging and filter arguments before calling
 * the shared API service.
 */
package com.priretec.funverse.network

import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.CoinDiamondLogBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun coinLog(
    type: Int?,
    useType: Int?,
    startDate: String?,
    endDate: String?,
    page: Int,
    pageSize: Int
): MBResponse<List<CoinDiamondLogBean>> {
    debugLog("type=$type, useType=$useType, startDate=$startDate, endDate=$endDate", "coinLog")
    val service = NetServiceManager.apiService
    // Paging is sent as a single toJsonString string built from current and pageSize, and this
    // local shadows the page parameter.
    val page = mapOf("current" to page, "pageSize" to pageSize).toJsonString()
    // A useType of 1 is sent as null, and the two dates are sent only when type is 1.
    return service.coinLog(
        page,
        type,
        if (useType == 1) null else useType,
        if (type == 1) startDate else null,
        if (type == 1) endDate else null
    )
}
