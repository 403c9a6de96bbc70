/*
 * Submits payment for an order, sending the order, pay type, address and email in one map body and
 * returning the payment info.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.PayInfoBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 对接支付
 */
suspend fun payOrderRequest(
    orderId: String,
    payType: String,
    addressId: String,
    email: String
): MBResponse<PayInfoBean> {
    val service = NetServiceManager.apiService
    val body = hashMapOf<String, Any>().apply {
        // The order id is sent under the plain key id.
        this["id"] = orderId
        this["pay_type"] = payType
        this["address_id"] = addressId
        this["email"] = email
    }
    return service.payOrder(body)
}
