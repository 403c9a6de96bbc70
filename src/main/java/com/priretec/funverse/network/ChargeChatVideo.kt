/*
 * Asks the API service to bill a video chat session by its session id and returns the
 * VideoSessionBean-typed response.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.VideoSessionBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 视频聊天扣费
 *
 * @param sessionId 会话ID
 */
suspend fun chargeChatVideo(sessionId: String): MBResponse<VideoSessionBean> {
    val apiService = NetServiceManager.apiService
    return apiService.chargeChatVideo(sessionId)
}
