/*
 * Calls the Api's unreadNotice with no arguments and returns its UnReadNumBean response; must run
 * inside a coroutine.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.UnReadNumBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 获取消息未读数
 */
internal suspend fun unreadNotice(): MBResponse<UnReadNumBean> {
    val apiService: Api = NetServiceManager.apiService
    return apiService.unreadNotice()
}
