/*
 * Looks up one story by its id and returns the shared API service's response unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.AiStoryBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getStoryDetail(id: String): MBResponse<AiStoryBean> {
    val apiService = NetServiceManager.apiService
    return  apiService.getStoryDetail(id)
}
