/*
 * Suspend wrapper that passes the plot-type list request to the shared API service unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.PlotTypeBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getPlotType(): MBResponse<List<PlotTypeBean>> {
    return NetServiceManager.apiService.getPlotType()
}
