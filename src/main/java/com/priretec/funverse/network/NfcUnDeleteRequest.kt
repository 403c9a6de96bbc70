/*
 * Sends an NFC delete call, passing only the id to the shared API service.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * NFC 删除
 */
suspend fun nfcUnDeleteRequest(id: String): MBResponse<Any> {
    val service = NetServiceManager.apiService
    return service.nfcUnDelete(id)
}
