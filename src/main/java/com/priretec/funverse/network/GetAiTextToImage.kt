/*
 * Sends a text prompt to the shared API service and returns the wrapped image result.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.AiToImageBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getAiTextToImage(prompt: String): MBResponse<AiToImageBean?> {
    val apiService = NetServiceManager.apiService
    // The map carries only the "prompt" key, passed to the service's image-to-image call.
    val map = hashMapOf<String, Any?>()
    map["prompt"] = prompt
    return apiService.getAiImageToImage(map)
}
