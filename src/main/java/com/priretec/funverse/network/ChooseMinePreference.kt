/*
 * Submits the chosen tag string as persona_tags_ids in a one-entry map. The string is passed as
 * is, without being parsed.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun chooseMinePreference(tag: String): MBResponse<Any> {
    val apiService: Api = NetServiceManager.apiService
    val map = HashMap<String, Any>()
    map["persona_tags_ids"] = tag
    return apiService.chooseMinePreference(map)
}
