/*
 * Immutable log values; num is a String, inc_or_dec and use_type are Ints, and all default to
 * null.
 */
package com.priretec.funverse.bean

data class CoinDiamondLogBean(
    val id: Long? = null,
    val relation_id: Long? = null,
    val num: String? = null,
    val inc_or_dec: Int? = null,
    val use_type: Int? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
)
