/*
 * Immutable coupon record whose fields all default to null. Amounts and dates are kept as strings.
 */
package com.priretec.funverse.bean

data class CouponBean(
    val id: Long? = null,
    val name: String? = null,
    val value: String? = null,
    val max_discount_amount: String? = null,
    val min_order_amount: String? = null,
    val start_date: String? = null,
    val end_date: String? = null
)
