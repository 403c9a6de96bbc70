/*
 * Fetches the tag list through the shared API service with no parameters and returns its response
 * unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.AiTagBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 获取标签
 */
suspend fun getTagList(): MBResponse<List<AiTagBean>> {
    val apiService = NetServiceManager.apiService;
    return apiService.getTagList();
}
