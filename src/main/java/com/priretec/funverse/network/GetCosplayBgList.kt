/*
 * Fetches the cosplay background list for one digital person ID, passing the ID unchanged to the
 * shared API service.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.AiRobotCosplayBean
import com.priretec.funverse.manager.NetServiceManager

//获取对应Ai的cosplay背景列表
suspend fun getCosplayBgList(digitalPeopleId: String): MBResponse<List<AiRobotCosplayBean>>{
    val apiService = NetServiceManager.apiService
    return apiService.getCosplayBgList(digitalPeopleId)
}
