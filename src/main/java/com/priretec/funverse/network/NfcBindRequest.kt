/*
 * Sends an NFC bind call, passing the three arguments to the shared API service as a map body
 * under snake_case keys.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * NFC绑定
 */
suspend fun nfcBindRequest(connectCode: String, name: String, digitalId: String): MBResponse<Any> {
    val service = NetServiceManager.apiService
    // The body stays a map here, unlike the ripple list call, which builds a JSON string.
    val body = hashMapOf<String, Any>().apply {
        this["connect_code"] = connectCode
        this["name"] = name
        this["digital_id"] = digitalId
    }
    return service.nfcBind(body)
}
