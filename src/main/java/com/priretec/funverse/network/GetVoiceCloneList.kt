/*
 * Fetches the list of cloned voices through the shared API service with no parameters and returns
 * the response unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.VoiceCloneBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 获取克隆声音列表
 */
suspend fun getVoiceCloneList(): MBResponse<List<VoiceCloneBean>> {
    val apiService = NetServiceManager.apiService;
    return apiService.getVoiceCloneList();
}
