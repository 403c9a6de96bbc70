/*
 * Fetches the list of robot types from the shared API service, with no parameters.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.RobotTypeBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getRobotType(): MBResponse<List<RobotTypeBean>> {
    val apiService = NetServiceManager.apiService
    return apiService.getRobotType()
}
