/*
 * Sends one text chat message by putting the content and the digital id into a string-keyed map
 * for the API service's chatSession call.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.ChatSessionBean
import com.priretec.funverse.manager.NetServiceManager

import java.util.HashMap

/**
 * 文本聊天
 *
 * @param content 对话内容
 * @param digitalId 数字人ID
 */
suspend fun chatSession(
    content: String,
    digitalId: String
): MBResponse<ChatSessionBean> {
    val apiService = NetServiceManager.apiService
    val map = HashMap<String, Any>()
    map["content"] = content
    map["digital_id"] = digitalId
    return apiService.chatSession(map)
}
