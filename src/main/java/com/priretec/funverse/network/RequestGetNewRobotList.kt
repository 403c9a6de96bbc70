/*
 * Suspend wrapper that requests one page of robots, optionally narrowed by sex, type and keyword.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getNewRobotList(
    sex: String?,
    type: String?,
    keyword: String?,
    page: Int,
    pageSize: Int
): MBResponse<List<AiRobotBean>> {
    // Paging is passed as a single toJsonString string keyed current and pageSize.
    return NetServiceManager.apiService.getNewRobotList(sex, type, keyword, mapOf(
        "current" to page,
        "pageSize" to pageSize
    ).toJsonString())
}
