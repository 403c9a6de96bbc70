/*
 * Enables or disables a robot by sending its id and status in a map body.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * 启用/禁用机器人
 */
suspend fun openMyRobotRequest(id: String, status: Int): MBResponse<Any> {
    val service = NetServiceManager.apiService
    val body = hashMapOf<String, Any>().apply {
        this["id"] = id
        // The status goes under is_open, so callers pass the enable or disable value as an Int.
        this["is_open"] = status
    }
    return service.openMyRobot(body)
}
