package com.priretec.funverse.bean

/**
 * 订单
 */
data class OrderBean(
    val id: Long? = null,
    val order_no: String? = null,
    val total_price: String? = null,
    val discount_amount: String? = null,
    val coupon_id: Long? = null,
    val freight_amount: String? = null,
    val actual_amount: String? = null,
    val consignee_name: String? = null,
    val consignee_phone: String? = null,
    val consignee_address: String? = null,
    val express_name: String? = "",
    val express_code: String? = "",
    val status: Int? = null,
    val pay_type: Int? = null,
    val pay_status: Int? = null,
    val shipping_status: Int? = null,
    val received_status: Int? = null,
    val after_apply_status: Int? = null, // 售后申请状态
    val refund_status: Int? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val order_items: List<ProductBean>? = null

)
