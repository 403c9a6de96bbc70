/*
 * Suspend wrapper that fetches plot detail entries by id and plotTypeId and passes null values
 * through unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.PlotDetailBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getPlotDetail(id: String?, plotTypeId: String?): MBResponse<List<PlotDetailBean>> {
    return NetServiceManager.apiService.getPlotDetail(id, plotTypeId)
}
