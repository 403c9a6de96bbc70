/*
 * Requests one page of robots for the home list and passes every search filter through unchanged
 * to the shared API service.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getRobotHomeList(sex: String, type: String, keyword: String, tagKeyword: String, userId: String, page: Int, pageSize: Int): MBResponse<List<AiRobotBean>> {
    val apiService = NetServiceManager.apiService
    val d= mapOf("current" to page, "pageSize" to pageSize).toJsonString()
    // The first argument is always the fixed string "1", ahead of the caller's filters.
    return apiService.getRobotHomeList("1",sex, type, keyword, tagKeyword, userId,d)
}
