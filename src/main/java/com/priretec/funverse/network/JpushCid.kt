/*
 * Sends the given client id to the server as the only "cid" entry of a map.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun jpushCid(cid: String): MBResponse<Any> {
    val map = hashMapOf<String, Any>()
    map["cid"] = cid
    return NetServiceManager.apiService.jpushCid(map)
}
