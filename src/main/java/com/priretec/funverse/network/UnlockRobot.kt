/*
 * Sends the id directly to the Api's unlockRobot call and returns the untyped response unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * 解锁机器人接口
 */
internal suspend fun unlockRobot(id: String): MBResponse<Any> {
    val apiService: Api = NetServiceManager.apiService
    return apiService.unlockRobot(id)
}
