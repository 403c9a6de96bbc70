/*
 * Fetches the daily chat count data from the shared API service, passing no arguments.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.DailyChatCountsBean
import com.priretec.funverse.manager.NetServiceManager

//获取每日对话次数
suspend fun getDailyChatCounts(): MBResponse<DailyChatCountsBean> {
    val apiService = NetServiceManager.apiService
    return apiService.getDailyChatCounts()
}
