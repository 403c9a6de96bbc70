/*
 * Holds a user's sign-in counters as read-only fields. The defaults apply only when an argument is
 * omitted, so an explicit null is still possible.
 */
package com.priretec.funverse.bean

data class SignStatusBean(
    val continuous_days: Int? = 0,
    val created_at: String? = "",
    val id: Int? = 0,
    val max_continuous_days: Int? = 0,
    val repair_card: Int? = 0,
    val total_days: Int? = 0,
    val obtain_coin: Int? = 0,
    val updated_at: String? = "",
    val user_id: Int? = 0
)
