/*
 * Fetches voices for the given platform codes by passing the whole list to the shared API service
 * in one call.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.VoiceBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 获取声音列表
 */
suspend fun getVoiceList(platform: List<Int>): MBResponse<List<VoiceBean>> {
    val apiService = NetServiceManager.apiService;
    return apiService.getVoiceList(platform);
}
