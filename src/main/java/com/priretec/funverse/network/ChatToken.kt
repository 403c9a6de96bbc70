/*
 * Requests a chat token string from the shared Api service, with no arguments.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun chatToken(): MBResponse<String> {
    val apiService: Api = NetServiceManager.apiService
    return apiService.chatToken()
}
