/*
 * Removes a robot from favourites by passing its id unchanged to the shared API service.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * 取消 robot 收藏
 */
suspend fun cancelCollectRobot(id: String): MBResponse<Any> {
    val apiService = NetServiceManager.apiService
    return apiService.cancelCollectRobot(id)
}
