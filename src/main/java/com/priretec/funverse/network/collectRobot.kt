/*
 * Collects the robot with the given id through the shared API service.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun collectRobot(id: String): MBResponse<Any> {
    return NetServiceManager.apiService.collectRobot(id)
}
