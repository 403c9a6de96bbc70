/*
 * Sends the adult choice to the Api service as a one-entry map keyed is_adult and returns its
 * response.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun chooseAdult(adult: Int): MBResponse<Any> {
    val apiService: Api = NetServiceManager.apiService
    val map = HashMap<String, Any>()
    map["is_adult"] = adult
    return apiService.chooseAdult(map)
}
