/*
 * Holds one day's sign-in record. Its fields are read-only and nullable, with zero or empty-string
 * defaults.
 */
package com.priretec.funverse.bean

data class SignTodayBean(
    val continuous_days: Int? = 0,
    val created_at: String? = "",
    val id: Int? = 0,
    val is_repair: Int? = 0,
    val reward_value: Int? = 0,
    val sign_date: String? = "",
    val updated_at: String? = "",
    val user_id: Int? = 0
)
