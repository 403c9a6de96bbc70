/*
 * Fetches the robot image list from the shared API service, with no parameters or paging.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.RobotImgBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getRobotImg(): MBResponse<List<RobotImgBean>> {
    val apiService = NetServiceManager.apiService
    return apiService.getRobotImg()
}
