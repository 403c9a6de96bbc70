/*
 * Posts a chat session update built from a digital id and content; both keys are always present,
 * even when null.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun updateChatSession(
    digitalId: String?,
    content: String?,
): MBResponse<Any> {
    val netServiceManager = NetServiceManager.apiService

    val map = hashMapOf<String, Any?>().apply {
        put("digital_id", digitalId)
        put("content", content)
    }
    return netServiceManager.updateChatSession(map)
}
