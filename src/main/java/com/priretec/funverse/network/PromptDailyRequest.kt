/*
 * Fetches the daily prompt template data by sending only_query in a map body.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.PromptDailyBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 提示词模板-日常
 */
suspend fun promptDailyRequest(onlyQuery: Int?): MBResponse<PromptDailyBean> {
    val service = NetServiceManager.apiService
    // The map allows null values, so a null onlyQuery is still put under only_query.
    val body = hashMapOf<String, Any?>().apply {
        this["only_query"] = onlyQuery
    }
    return service.promptDaily(body)
}
