/*
 * Fetches one page of video tasks by nesting the paging fields as a JSON string inside the request
 * map.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.AiRobotLibraryVideoBean
import com.priretec.funverse.manager.NetServiceManager
import java.util.HashMap

/**
 * 查询视频任务
 */
suspend fun getVideoTasks(page: Int, pageSize: Int): MBResponse<List<AiRobotLibraryVideoBean>> {
    val apiService = NetServiceManager.apiService;
    val map = HashMap<String, Any>()
    // For page 2 and size 20, this stores JSON with current 2 and pageSize 20 under "page", and
    // orEmpty stores an empty string if serialization returns null.
    map["page"] = mutableMapOf(
        "current" to page,
        "pageSize" to pageSize,
    ).toJsonString().orEmpty()
    return apiService.getVideoTasks(map);
}
