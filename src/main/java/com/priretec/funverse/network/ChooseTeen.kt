/*
 * Sends the teen status integer to the Api service in a one-entry map under the key teen_status.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun chooseTeen(teen: Int): MBResponse<Any> {
    val apiService: Api = NetServiceManager.apiService
    val map = HashMap<String, Any>()
    map["teen_status"] = teen
    return apiService.chooseTeen(map)
}
