/*
 * Requests one page of collected robots by serializing paging fields to a JSON string body.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getCollectRobot(page: Int?, pageSize: Int): MBResponse<List<AiRobotBean>?>? {
    val apiservice = NetServiceManager.apiService
    // A linked map keeps "current" before "pageSize" in the JSON; page may be null.
    val json = linkedMapOf<String, Any?>()
    json["current"] = page
    json["pageSize"] = pageSize
    val body = json.toJsonString()
    return apiservice.getCollectRobot(body)
}
