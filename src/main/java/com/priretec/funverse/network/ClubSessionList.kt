/*
 * Fetches one page of club sessions. As with the chat session list, the paging values go as one
 * JSON object, while the three filter strings pass through unchanged.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.ClubSessionBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun clubSessionList(
    targetType: String,
    actions: String,
    fromType: String,
    page: Int,
    pageSize: Int
): MBResponse<List<ClubSessionBean>> {
    val apiService: Api = NetServiceManager.apiService
    // 创建分页参数对象
    val paginationParams = mapOf(
        "current" to page,
        "pageSize" to pageSize
    )
    // 将分页参数转换为JSON字符串
    val paginationJson = paginationParams.toJsonString()
    // The order of the arguments matters: the pagination JSON comes first, then targetType,
    // actions and fromType.
    return apiService.clubSessionList(paginationJson, targetType, actions, fromType)
}
