/*
 * Puts the id and the video image value into one map, the latter keyed video_image, and sends the
 * map to the Api's unlockRobotVideo, returning its untyped response.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * 解锁机器人视频接口
 */
internal suspend fun unlockRobotVideo(id: String, videoImage: String): MBResponse<Any> {
    val apiService: Api = NetServiceManager.apiService
    val param: HashMap<String, Any> = hashMapOf()
    with(param) {
        this["id"] = id
        this["video_image"] = videoImage
    }
    return apiService.unlockRobotVideo(param)
}
