/*
 * Asks the Api service to close the video chat of the given session id.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun closeChatVideo(sessionId: String): MBResponse<Any> {
    val apiService: Api = NetServiceManager.apiService
    return apiService.closeChatVideo(sessionId)
}
