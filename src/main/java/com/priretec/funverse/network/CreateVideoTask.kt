/*
 * Requests video generation from an image URL and a prompt; the response wraps a String result.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

//生成视频
suspend fun createVideoTask(
    imageUrl: String,
    prompt: String
): MBResponse<String> {
    val params = hashMapOf<String, Any?>()
    params["image_url"] = imageUrl
    params["prompt"] = prompt
    return NetServiceManager.apiService.createVideoTask(params)
}
