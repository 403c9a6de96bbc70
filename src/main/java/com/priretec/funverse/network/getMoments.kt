/*
 * Fetches moments through the API service, passing seven string filters and a serialized paging
 * map.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.manager.NetServiceManager

/**
 * The call's argument order differs from this signature: the paging string comes first, then type
 * through userId in declared order.
 */
suspend fun  getMoments(type:String,focus:String,hot:String,moment:String,like:String,collection:String,userId:String,
                        page:Int,pageSize:Int) =  NetServiceManager.apiService.getMoments(
    (mapOf("current" to page, "pageSize" to pageSize)).toJsonString(),type,focus,hot,moment,like,collection,userId
)
