package com.priretec.funverse.bean

// 极光撤回消息
data class JpushRecallBean(
    val content: String? = "",
    val created_at: String? = "",
    val digital_id: Int? = 0,
    val digital_id_number: String? = "",
    val id: Int? = 0,
    val status: Int? = 0,
    val updated_at: String? = "",
    val user_id: Int? = 0
)
