/*
 * Holds one coupon record whose fields all default to null, nesting a CouponBean under both
 * coupons and coupon.
 */
package com.priretec.funverse.bean

data class CouponData(
    val id: Long? = null,
    val code: String? = null,
    val start_date: String? = null,
    val end_date: String? = null,
    val status: Int? = null,
    val coupons: CouponBean? = null,
    val coupon: CouponBean? = null,
    val discount: String? = null,
    val msg: String? = null
)
