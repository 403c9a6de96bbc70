/*
 * Passes both user IDs unchanged to the API service's mutual-follow check and returns its Boolean
 * response.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

//判断两个用户是否互相关注
suspend fun getIsAllFollow(followerId:String,followedId:String): MBResponse<Boolean> {
    val apiService = NetServiceManager.apiService
    return apiService.getIsAllFollow(followerId,followedId)
}
