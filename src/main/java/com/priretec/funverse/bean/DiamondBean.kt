/*
 * Holds diamond counts and timestamps; ids and timestamps default to null, and counts default to
 * zero.
 */
package com.priretec.funverse.bean

data class DiamondBean(
    val id: Long? = null,
    val user_id: Long? = null,
    val total: Int? = 0,
    val created_at: String? = null,
    val updated_at: String? = null,
    val net_balance: Int? = 0,
    val presenter_balance: Int? = 0
)
