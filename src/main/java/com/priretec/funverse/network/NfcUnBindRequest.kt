/*
 * Sends an NFC unbind call, passing the id as its own argument and the type inside a map body.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * NFC解绑
 */
suspend fun nfcUnBindRequest(id: String, type: String): MBResponse<Any> {
    val service = NetServiceManager.apiService
    val body = hashMapOf<String, Any>().apply {
        this["type"] = type
    }
    return service.nfcUnBind(id, body)
}
