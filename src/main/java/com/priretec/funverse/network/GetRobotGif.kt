/*
 * Requests one page of robot GIFs filtered by payment type through the shared API service.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.RobotGifBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getRobotGif(paymentType:Int,page: Int, pageSize: Int): MBResponse<List<RobotGifBean>> {
    val apiService = NetServiceManager.apiService
    // Paging goes to the service as one JSON string with the keys current and pageSize.
    val d= mapOf("current" to page, "pageSize" to pageSize).toJsonString()
    return apiService.getRobotGif( paymentType,d)
}
