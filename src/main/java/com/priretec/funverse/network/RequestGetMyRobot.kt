/*
 * Suspend wrapper that requests one page of the user's robots, filtered by the optional isOpen and
 * isAllow values.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getMyRobot(
    isOpen: Int?,
    isAllow: Int?,
    page: Int,
    pageSize: Int
): MBResponse<List<AiRobotBean>> {
    // Page and pageSize go as one string built by toJsonString, keyed current and pageSize.
    return NetServiceManager.apiService.getMyRobot(isOpen, isAllow, mapOf(
        "current" to page,
        "pageSize" to pageSize
    ).toJsonString())
}
