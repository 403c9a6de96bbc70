/*
 * Passes the follower and followed IDs unchanged to the API service's follow check and returns its
 * Boolean response.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

//判断关注者是否已关注被关注者
suspend fun getIsFollow(followerId:String,followedId:String): MBResponse<Boolean> {
    val apiService = NetServiceManager.apiService
    return apiService.getIsFollow(followerId,followedId)
}
