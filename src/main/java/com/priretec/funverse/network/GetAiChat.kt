/*
 * Fetches the chat session log for a digital ID by forwarding it unchanged to the shared API
 * service.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.ChatSessionLogResponse
import com.priretec.funverse.manager.NetServiceManager

suspend fun getAiChat(digitalId :String):MBResponse<ChatSessionLogResponse?>{
    val apiservice= NetServiceManager.apiService
    return apiservice.getAiChat(digitalId)
}
