/*
 * Fetches one page of chat sessions. The page number and size are packed into a single JSON object
 * and sent as one argument.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.MessageSessionBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun chatSessionList(page: Int, pageSize: Int): MBResponse<List<MessageSessionBean>> {
    val apiService: Api = NetServiceManager.apiService
    // 创建分页参数对象
    val paginationParams = mapOf(
        "current" to page,
        "pageSize" to pageSize
    )
    // 将分页参数转换为JSON字符串
    val paginationJson = paginationParams.toJsonString()
    // The JSON string is the only argument to the Api call, under the keys "current" and
    // "pageSize".
    return apiService.chatSessionList(paginationJson)
}
