/*
 * Calls apiService.deviceLiveTime with a one-entry map holding the number under the model_number
 * key; the response payload is untyped.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

internal suspend fun requestDeviceLiveTime(number: String): MBResponse<Any> {
    return NetServiceManager.apiService.deviceLiveTime(
        hashMapOf<String, Any>(
            "model_number" to number
        )
    )
}
