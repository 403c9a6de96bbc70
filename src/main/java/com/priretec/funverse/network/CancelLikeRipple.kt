/*
 * Withdraws a like on a ripple by forwarding its id to the shared API service.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * 取消 ripple 点赞
 */
suspend fun cancelLikeRipple(id: String): MBResponse<Any> {
    val apiService = NetServiceManager.apiService
    return apiService.cancelLikeRipple(id)
}
