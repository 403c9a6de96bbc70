/*
 * Fetches one page of hot robots: the sex, type and keyword filters go to the service as they are,
 * while paging is JSON-encoded.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.manager.NetServiceManager

//获取热门机器人列表
suspend fun getHotRobotList(
    sex:String,
    type: String,
    keyword: String,
    page: Int,
    pageSize: Int
): MBResponse<List<AiRobotBean>>{

    val apiService = NetServiceManager.apiService
    val map = mutableMapOf<String, Int>()
    map["current"] = page
    map["pageSize"] = pageSize
    // For example, page 3 with pageSize 10 is encoded as current=3 and pageSize=10.
    val searchParam = map.toJsonString()
    return apiService.getHotRobotList(sex,type,keyword,searchParam)
}
