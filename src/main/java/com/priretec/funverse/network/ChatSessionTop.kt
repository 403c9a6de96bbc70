/*
 * Forwards a session id and its top flag, both as strings, unchanged to the shared Api service.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun chatSessionTop(sessionId: String, isTop: String): MBResponse<Any> {
    val apiService: Api = NetServiceManager.apiService
    return apiService.chatSessionTop(sessionId, isTop)
}
