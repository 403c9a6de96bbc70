/*
 * Calls the Api's tasks with no arguments and returns the response typed as a list of TaskBean.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.TaskBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 任务列表接口
 */
internal suspend fun tasks(): MBResponse<List<TaskBean>> {
    val apiService: Api = NetServiceManager.apiService
    return apiService.tasks()
}
