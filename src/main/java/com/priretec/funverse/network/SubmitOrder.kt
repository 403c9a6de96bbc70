/*
 * Packs six order fields into one map under fixed snake_case keys and passes it to the Api from
 * NetServiceManager, returning its PayInfoBean response; it must be called from a coroutine.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.PayInfoBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 提交订单接口
 */
internal suspend fun submitOrder(
    productId: String,
    quantity: String,
    couponId: String,
    addressId: String,
    payType: String,
    email: String
): MBResponse<PayInfoBean> {
    val apiService: Api = NetServiceManager.apiService
    // Each argument is stored unchanged as a string, with no validation or conversion.
    val param: HashMap<String, Any> = HashMap()
    with(param) {
        put("product_id", productId)
        put("quantity", quantity)
        put("coupon_id", couponId)
        put("address_id", addressId)
        put("pay_type", payType)
        put("email", email)
    }
    return apiService.submitOrder(param)
}
