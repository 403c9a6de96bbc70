/*
 * Fetches the summary configuration list for one digital ID by passing the ID straight to the
 * shared API service.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.SummaryConfigBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 获取摘要配置
 */
suspend fun getSummaryConfig(digitalId: String): MBResponse<List<SummaryConfigBean>> {
    val apiService = NetServiceManager.apiService;
    return apiService.getSummaryConfig(digitalId)
}
