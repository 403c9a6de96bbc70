/*
 * Fetches the daily dialog message list straight from the shared API service, with no parameters.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.DialogMessageBean
import com.priretec.funverse.manager.NetServiceManager

//获取每日对话消息列表
suspend fun getDailyDialog(): MBResponse<List<DialogMessageBean>> {
    val apiService = NetServiceManager.apiService
    return apiService.getDailyDialog()
}
