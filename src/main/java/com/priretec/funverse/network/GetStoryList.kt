/*
 * Requests one page of stories filtered by sex, plot ids and keyword, and encodes the paging and
 * the plot ids as JSON strings.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.AiStoryBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getStoryList(
    sex: Int?,
    plotIds: List<Long>?,
    keyword: String?,
    page: Int?,
    pageSize: Int
): MBResponse<List<AiStoryBean>> {
    val apiService = NetServiceManager.apiService
    // Page may be null, and it is put into the map as it is before serialization.
    val p =mapOf("current" to page, "pageSize" to pageSize).toJsonString()
    // An empty or missing plot list is sent as null
    val plotIds = plotIds?.takeIf { it.isNotEmpty() }?.toJsonString()

     // The paging JSON goes first, and sex and keyword are passed on as given, even when null.
     return   apiService.getStoryList(p, sex, plotIds, keyword)
}
