/*
 * Builds a two-entry map with id and digitalId, the latter keyed digital_id, and sends it to
 * unlockSummaryConfig; neither value is passed as a separate argument.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * 解锁摘要配置接口
 */
internal suspend fun unlockSummaryConfig(id: String, digitalId: String): MBResponse<Any> {
    val apiService: Api = NetServiceManager.apiService
    val param: HashMap<String, Any> = HashMap()
    with(param) {
        put("id", id)
        put("digital_id", digitalId)
    }
    return apiService.unlockSummaryConfig(param)
}
