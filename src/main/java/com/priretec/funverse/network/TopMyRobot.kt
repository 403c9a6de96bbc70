/*
 * Passes the id directly to the Api's topMyRobot call, returning its untyped response unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * 置顶接口
 */
internal suspend fun topMyRobot(id: String): MBResponse<Any> {
    val apiService: Api = NetServiceManager.apiService
    return apiService.topMyRobot(id)
}
