/*
 * Holds one ad placement record; every field is nullable but defaults to zero or empty, so omitted
 * arguments give non-null values.
 */
package com.priretec.funverse.bean

data class AdInfoBean(
    val app_platform: Int? = 0,
    val created_at: String? = "",
    val daily_limit: Int? = 0,
    val id: Int? = 0,
    val name: String? = "",
    val placement_id: String? = "",
    val remaining_times: Int? = 0,
    val reward_amount: Int? = 0,
    val reward_type: Int? = 0,
    val status: Int? = 0,
    val updated_at: String? = ""
)
