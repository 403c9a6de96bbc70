/*
 * Fetches one page of liked ripples as a list of RippleData.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.manager.NetServiceManager

suspend fun likeRippleList(page: Int, pageSize: Int): MBResponse<List<RippleData>> {
    val map = mutableMapOf<String, Any>()
    map["current"] = page
    map["pageSize"] = pageSize
    // Page and size go in under "current" and "pageSize", and the map is sent as one JSON string
    // rather than as a map.
    return NetServiceManager.apiService.likeRippleList(map.toJsonString())
}
