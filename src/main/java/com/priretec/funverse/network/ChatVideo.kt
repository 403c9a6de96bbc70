/*
 * Requests the video session for one id. The id is sent in a one-entry map under the key
 * digital_id.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.VideoSessionBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun chatVideo(id: String): MBResponse<VideoSessionBean> {
    val apiService: Api = NetServiceManager.apiService
    val map = HashMap<String, Any>()
    map["digital_id"] = id
    return apiService.chatVideo(map)
}
