/*
 * Forwards the id directly to the Api's superMoment call and returns its untyped response.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * 超级时刻接口
 */
internal suspend fun superMoment(id: String): MBResponse<Any> {
    val apiService: Api = NetServiceManager.apiService
    return apiService.superMoment(id)
}
