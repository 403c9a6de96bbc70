/*
 * Asks apiService.getAccountCode for a code tied to an account and a scene.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun getAccountCode(type: String, account: String): MBResponse<Any> {
    // The type argument is sent under the key scene, not type.
    val result = NetServiceManager.apiService
        .getAccountCode(
            hashMapOf(
                Pair("scene", type),
                Pair("account", account),
            )
        )
    return result
}
