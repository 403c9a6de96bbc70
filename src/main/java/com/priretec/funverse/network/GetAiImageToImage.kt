/*
 * Submits an image-to-image request to the shared API service and returns its wrapped result.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.AiToImageBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getAiImageToImage(prompt: String,image:String): MBResponse<AiToImageBean?> {
    val apiService = NetServiceManager.apiService
    // Prompt and image travel together as one string-keyed map argument.
    val map = hashMapOf<String, Any?>()
    map["prompt"] = prompt
    map["image"] = image
    return apiService.getAiImageToImage(map)
}
