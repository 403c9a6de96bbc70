/*
 * Queries video task completion for one status code through the shared API service, whose response
 * holds a single result rather than a list.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.VideoDoneBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 按状态查询视频任务完成情况
 */
suspend fun getVideoTaskDoneStatus(status:Int): MBResponse<VideoDoneBean> {
    val apiService = NetServiceManager.apiService;
    return apiService.getVideoTaskDoneStatus(status);
}
