/*
 * Looks up AI image results for a task ID through the shared API service, returning a possibly
 * null list.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.AiToImageBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getAiImageTask(taskId :String):MBResponse<List<AiToImageBean>?>{
    val apiservice= NetServiceManager.apiService
    return apiservice.getAiImageTask(taskId)
}
