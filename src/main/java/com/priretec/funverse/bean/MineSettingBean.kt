/*
 * Carries one named, titled record tied to a user_id; fields default to empty or zero, and only
 * isSelected can change.
 */
package com.priretec.funverse.bean

data class MineSettingBean(
    val created_at: String? = "",
    val deleted_at: String? = "",
    val gender: Int? = 0,
    val hobby: String? = "",
    val id: Int? = 0,
    val name: String? = "",
    val title: String? = "",
    val updated_at: String? = "",
    val user_id: Int? = 0,
    var isSelected:Boolean=false
)
