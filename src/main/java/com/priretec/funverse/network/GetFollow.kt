/*
 * Sends a follow request by wrapping the target ID in a map under the key id.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * 关注操作
 * @param id    目标ID
 */
suspend fun getFollow(id:String): MBResponse<Any> {
    val apiService = NetServiceManager.apiService
    val map = HashMap<String, Any>()
    map["id"] = id
    return apiService.getFollow(map)
}
