/*
 * Holds a user's profile counts and display fields, each nullable and defaulting to 0 or an empty
 * string.
 */
package com.priretec.funverse.bean

data class UserDetailBean(
    val fans_count: Int? = 0,
    val following_count: Int? = 0,
    val gender: Int? = 0,
    val header_pic: String? = "",
    val id: Int? = 0,
    val like_counts: Int? = 0,
    val user_number: String? = "",
    val wx_nick_name: String? = ""
)
