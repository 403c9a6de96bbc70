/*
 * Holds a user's profile fields. All are nullable and default to null, and the disable time stays
 * an unparsed string.
 */
package com.priretec.funverse.bean

data class IntimateUser(
    val id: Int? = null,
    val wx_nick_name: String? = null,
    val gender: Int? = null,
    val header_pic: String? = null,
    val intimate_disable_time: String? = null
)
