/*
 * Requests one page of robots matching the sex, type, keyword, tag, user and prompt type filters
 * from the shared API service.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getRobotList(sex: String, type: String, keyword: String, tagKeyword: String, userId: String, aiPromptType: String, page: Int, pageSize: Int): MBResponse<List<AiRobotBean>> {
    val apiService = NetServiceManager.apiService
    // Page and page size are serialized together as one JSON string.
    val d= mapOf("current" to page, "pageSize" to pageSize).toJsonString()
    return apiService.getRobotList(sex, type, keyword, tagKeyword, userId, aiPromptType,d)
}
