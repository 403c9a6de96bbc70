/*
 * Holds one coupon's id, name and discount text; each field may be null.
 */
package com.priretec.funverse.bean

data class BestCouponBean(
    val coupons_id: Long? = null,
    val name: String? = null,
    val discount: String? = null
)
