/*
 * Suspend wrapper that requests a page of plots, optionally filtered by plotTypeId.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.PlotBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getPlotList(plotTypeId: String?, page: Int): MBResponse<List<PlotBean>> {
    // The page size is fixed at 10, so callers choose only the page number.
    return NetServiceManager.apiService.getPlotList(mapOf(
        "current" to page,
        "pageSize" to 10
    ).toJsonString(), plotTypeId)
}
