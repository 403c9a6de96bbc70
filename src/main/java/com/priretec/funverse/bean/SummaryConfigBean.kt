/*
 * Holds one summary configuration record in which every field is nullable with a default, so an
 * absent value becomes 0, empty text or 1000.
 */
package com.priretec.funverse.bean

data class SummaryConfigBean(
    val coin: Int? = 0,
    val created_at: String? = "",
    val current_use: Int? = 0,
    val discount_coin: Int? = 0,
    // 记录ID
    val id: Int? = 0,
    val is_unlock: Int? = 0,
    val name: String? = "",
    val status: Int? = 0,
    val sub_name: String? = "",
    val type: Int? = 0,
    val updated_at: String? = "",
    val value: Int? = 1000
)
