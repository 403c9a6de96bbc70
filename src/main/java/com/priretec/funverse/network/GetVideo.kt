/*
 * Fetches the video list from the shared API service with no parameters and returns the response
 * unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.VideoBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 获取视频列表
 */
suspend fun getVideo(): MBResponse<List<VideoBean>> {
    val apiService = NetServiceManager.apiService;
    return apiService.getVideo();
}
