/*
 * Fetches the list of story plots from the shared API service, with no parameters.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.StoryPlotBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getStoryPlot(): MBResponse<List<StoryPlotBean>> {
    val apiService = NetServiceManager.apiService
    return  apiService.getStoryPlot()
}
