/*
 * Prices an order by packing product id, quantity and coupon id into a string-keyed map and
 * passing it to the API service's calcOrder.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.OrderPriceBean
import com.priretec.funverse.manager.NetServiceManager

import java.util.HashMap

/**
 * 计算订单价格
 *
 * @param productId 商品ID
 * @param quantity 购买数量
 * @param couponId 优惠券ID
 */
suspend fun calcOrder(
    productId: String,
    quantity: String,
    couponId: String
): MBResponse<OrderPriceBean> {
    val apiService = NetServiceManager.apiService
    val map = HashMap<String, Any>()
    map["product_id"] = productId
    // Quantity is sent as a string, not a number.
    map["quantity"] = quantity
    map["coupon_id"] = couponId
    return apiService.calcOrder(map)
}
