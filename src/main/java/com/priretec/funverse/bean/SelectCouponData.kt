/*
 * Groups an optional coupon with discount and message strings.
 */
package com.priretec.funverse.bean

data class SelectCouponData(
    val coupon: CouponBean?=null,
    val discount: String?=null,
    val msg: String?=null
)
