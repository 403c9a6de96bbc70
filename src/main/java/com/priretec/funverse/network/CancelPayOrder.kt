/*
 * Cancels a payment order by sending its id under the single map key "id" to the API service's
 * cancelPayOrder.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

import java.util.HashMap

/**
 * 取消支付订单
 *
 * @param id 支付订单ID
 */
suspend fun cancelPayOrder(
    id:String
): MBResponse<Any> {
    val apiService = NetServiceManager.apiService
    val map = HashMap<String, Any>()

    map["id"] = id
    return apiService.cancelPayOrder(map)
}
