/*
 * Sends a sticker to a robot: the robot ID goes as its own argument, while the sticker ID and
 * count go in the map.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * 发送贴纸
 * @param gifId 贴纸ID
 */
suspend fun sendRobotGif(robotId: String, gifId: String, num: String): MBResponse<Any> {
    val map = HashMap<String, Any>().apply {
        this["gif_id"] = gifId
        this["num"] = num
    }
    return NetServiceManager.apiService.sendRobotGif(robotId, map)
}
