/*
 * Holds one sign-in reward record. All fields are nullable and default to zero or an empty string.
 * Only default_value can be reassigned.
 */
package com.priretec.funverse.bean

data class SignRewardBean(
    val created_at: String? = "",
    val days: Int? = 0,
    val id: Int? = 0,
    val name: String? = "",
    val reward_value: Int? = 0,
    var default_value: Int? = 0,
    val type: Int? = 0,
    val updated_at: String? = "",
    val date_gift: String? = "",
)
