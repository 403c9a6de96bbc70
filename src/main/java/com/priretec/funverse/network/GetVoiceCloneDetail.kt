/*
 * Fetches the details of one cloned voice by its ID from the shared API service and returns a
 * single record.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.VoiceCloneBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 获取声音克隆详细
 */
suspend fun getVoiceCloneDetail(id: String): MBResponse<VoiceCloneBean> {
    val apiService = NetServiceManager.apiService;
    return apiService.getVoiceCloneDetail(id);
}
