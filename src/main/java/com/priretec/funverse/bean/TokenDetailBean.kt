/*
 * Holds one token record as a data class with nine nullable fields.
 */
package com.priretec.funverse.bean

/**
 * Equality, hashing and copy() all cover every field.
 */
data class TokenDetailBean(
    val id: Int?,
    val user_id: Int?,
    val trade_direction:Int?,
    val name: String?,
    val description: String?,
    val relation_id:Int?,
    val trade_credits: Int?,
    val created_at: String?,
    val updated_at: String?
)
