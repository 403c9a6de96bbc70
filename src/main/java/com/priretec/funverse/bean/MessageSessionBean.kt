/*
 * Describes one message session: fields default to empty or zero, only is_top and formattedTime
 * can change, and digital_people must be given.
 */
package com.priretec.funverse.bean

data class MessageSessionBean (
    val content: String? = "",
    val created_at: String? = "",
    val digital_id: Int? = 0,
    val id: Int? = 0,
    var is_top: Int? = 0,
    val sort: Int? = 0,
    val updated_at: String? = "",
    val user_id: Int? = 0,

    val digital_people: AiRobotBean,

    var formattedTime: String? = ""
)
