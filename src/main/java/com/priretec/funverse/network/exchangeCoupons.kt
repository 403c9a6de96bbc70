/*
 * Wraps the given code in a one-entry map under the key "code" and passes it to
 * apiService.exchangeCoupons.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun exchangeCoupons(code: String): MBResponse<Any> {
    val result = NetServiceManager.apiService
        .exchangeCoupons(
            hashMapOf(
                Pair("code", code)
            )
        )
    return result
}
