/*
 * Carries the fields of a payment order as nullable strings defaulting to null, filled from JSON
 * by fastjson.
 */
package com.priretec.funverse.bean

import com.alibaba.fastjson.annotation.JSONField

data class PayInfoBean(
    val order_str: String? = null,
    val order_id: String? = null,
    val order_no: String? = null,
    val actual_amount: String? = null,
    val pay_type: String? = null,
    val appid: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    val noncestr:String? = null,
    @field:JSONField(name = "package")
    val packageValue:String? = null,
    val sign:String? = null,
    val third_order_id:String? = null,
    val timestamp:String? = null,
)
