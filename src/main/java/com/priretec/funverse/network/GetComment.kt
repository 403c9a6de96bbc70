/*
 * Fetches one page of comments for a target through the shared API service, packing page and
 * pageSize into a JSON search string while type, id and rootId pass through unchanged.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.RobotCommentBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 获取对应的评论列表
 */
suspend fun getComment(
            type: Int?,
            id: String,
            rootId: String,
            page: Int,
            pageSize: Int
        ): MBResponse<List<RobotCommentBean>>{
            val apiService = NetServiceManager.apiService
            // Paging travels as one string: page 1 and size 20 go in as current=1 and pageSize=20.
            val map = mutableMapOf<String, Int>()
            map["current"] = page
            map["pageSize"] = pageSize
            val searchParam = map.toJsonString()
            return apiService.getComment(type,id,rootId,searchParam)
        }
