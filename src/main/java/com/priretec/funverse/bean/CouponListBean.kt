/*
 * Groups SelectCouponData entries into two nullable lists, notSatisfied and available.
 */
package com.priretec.funverse.bean

data class CouponListBean(
    val notSatisfied: MutableList<SelectCouponData>? = null,
    val available: MutableList<SelectCouponData>? = null
)
