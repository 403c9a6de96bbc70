/*
 * Sends an unfollow request through the shared API service, carrying the given ID in a map under
 * the key "id".
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager
import java.util.HashMap

/**
 * 取消关注
 */
suspend fun getUnFollow(id:String): MBResponse<Any> {
    val apiService = NetServiceManager.apiService;
    val map = HashMap<String, Any>()
    map["id"] = id
    return apiService.getUnFollow(map)
}
