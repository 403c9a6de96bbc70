/*
 * Immutable id, total and timestamp values; total stays a String, and every field defaults to
 * null.
 */
package com.priretec.funverse.bean

data class CoinBean(
    val id: Long? = null,
    val total: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
)
