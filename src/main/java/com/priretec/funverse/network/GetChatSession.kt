/*
 * Fetches a chat session by ID through the shared API service, which may return null data.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.ChatSessionBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getChatSession(id: String): MBResponse<ChatSessionBean?> {
    val apiService = NetServiceManager.apiService
    return apiService.getChatSession(id)

}
