package com.priretec.funverse.bean

/**
 * 订单价格信息
 */
data class OrderPriceBean(
    val freight_amount: String? = null,
    val total_price: String? = null,
    val discount_amount: String? = null,
    val actual_amount: String? = null,
    val currency_code: String? = null
)
