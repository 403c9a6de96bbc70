/*
 * Holds one coin log entry whose seven fields are all nullable and default to null.
 */
package com.priretec.funverse.bean

/**
 * Every field is a val, so a changed entry needs copy.
 */
data class CoinLogBean(
    val id: Long? = null,
    val relation_id: Long? = null,
    val num: String? = null,
    val inc_or_dec: Int? = null,
    val use_type: Int? = null,
    val created_at: String? = null,
    val updated_at: String? = null
)
