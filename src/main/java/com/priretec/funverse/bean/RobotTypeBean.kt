/*
 * Holds one named type with a sort value and status, with every field defaulted.
 */
package com.priretec.funverse.bean

data class RobotTypeBean(
    val created_at: String? = "",
    val id: Int? = 0,
    val name: String? = "",
    val sort: Int? = 0,
    val status: Int? = 0,
    val updated_at: String? = ""
)
