/*
 * Passes the id directly to the Api's unlockStory call and returns its untyped response unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * 解锁故事接口
 */
internal suspend fun unlockStory(id: String): MBResponse<Any> {
    val apiService: Api = NetServiceManager.apiService
    return apiService.unlockStory(id)
}
