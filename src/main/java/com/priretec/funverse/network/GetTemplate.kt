/*
 * Fetches templates of the given type from the shared API service and returns the response as
 * received.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.AiStyleBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 获取模板
 */
suspend fun getTemplate(type:String): MBResponse<List<AiStyleBean>> {
    val apiService = NetServiceManager.apiService;
    return apiService.getTemplate(type)
}
