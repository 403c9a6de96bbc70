/*
 * Turns a ripple record into JSON, parses that back into a string-keyed map, logs the map and
 * posts it to the add-ripple call.
 */
package com.priretec.funverse.network

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.manager.NetServiceManager

suspend fun requestAddRipple(rippleData : RippleData): MBResponse<Any>{
    val json = rippleData.toJsonString()
    // The map stays null, and null is then sent, when the JSON is null or blank or fails to parse.
    var map : HashMap<String, Any>? = null
    if (json != null) {
        try {
            if (json.isNotBlank()) {
                // The anonymous TypeReference keeps the HashMap's generic type, so fastjson can
                // build that map type.
                map = JSON.parseObject(json , object : TypeReference<HashMap<String, Any>>(){})
            }
        } catch (e : Exception) {
            // unparsable JSON leaves the map null
        }
    }
    // A null map logs as the text null, so this line does not throw.
    debugLog(map.toString() , "addRipple")
    return NetServiceManager.apiService.addRipple(map)
}
