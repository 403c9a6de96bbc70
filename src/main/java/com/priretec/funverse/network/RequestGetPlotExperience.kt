/*
 * Suspend wrapper that takes no arguments and passes the plot-experience request to the shared API
 * service.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.PlotExperienceBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getPlotExperience(): MBResponse<PlotExperienceBean> {
    return NetServiceManager.apiService.getPlotExperience()
}
