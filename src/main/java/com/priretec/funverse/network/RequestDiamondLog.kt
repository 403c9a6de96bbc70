/*
 * Fetches one page of CoinDiamondLogBean entries, first writing all four filter values to the
 * coinLog debug log.
 */
package com.priretec.funverse.network

import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.CoinDiamondLogBean
import com.priretec.funverse.manager.NetServiceManager

internal suspend fun requestDiamondLog(
    type: Int?,
    useType: Int?,
    startDate: String?,
    endDate: String?,
    page: Int,
    pageSize: Int
): MBResponse<List<CoinDiamondLogBean>> {
    debugLog("type=$type, useType=$useType, startDate=$startDate, endDate=$endDate", "coinLog")
    // Paging goes as a JSON string with page under current. A useType of 1 is sent as null, and
    // dates pass through only when type is 1, so type=2 drops both.
    return NetServiceManager.apiService.diamondLog(
        mutableMapOf<String, Any?>("current" to page, "pageSize" to pageSize).toJsonString(),
        type,
        if (useType == 1) null else useType,
        if (type == 1) startDate else null,
        if (type == 1) endDate else null
    )
}
