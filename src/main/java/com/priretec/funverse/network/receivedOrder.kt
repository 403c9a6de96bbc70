/*
 * Wraps the order id in a one-entry map keyed id and returns apiService's response.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun receivedOrder(id: String): MBResponse<Any> {
    return NetServiceManager.apiService.receivedOrder(
        hashMapOf<String, Any>(
            "id" to id
        )
    )
}
