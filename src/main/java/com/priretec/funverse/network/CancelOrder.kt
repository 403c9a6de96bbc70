/*
 * Cancels an order by wrapping its id in a one-entry map under the key "id" and sending it to the
 * API service.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

import java.util.HashMap

/**
 * 取消订单
 *
 * @param id 订单ID
 */
suspend fun cancelOrder(id:String): MBResponse<Any> {
    val apiService = NetServiceManager.apiService

    val map = HashMap<String, Any>()
    map["id"] = id
    return apiService.cancelOrder(map)
}
