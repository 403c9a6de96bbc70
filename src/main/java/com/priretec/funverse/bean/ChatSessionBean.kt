/*
 * Holds one chat session record; every field is nullable and defaults to zero, empty text or a new
 * DigitalPrompt.
 */
package com.priretec.funverse.bean

/**
 * Only summary_value defaults to 1000 rather than zero.
 */
data class ChatSessionBean(
    val ai_prompt_type: Int? = 0,
    val chat_content: String? = "",
    val content: String? = "",
    val created_at: String? = "",
    val digital_id: Int? = 0,
    val digital_prompt: DigitalPrompt? = DigitalPrompt(),
    val digital_prompt_id: Int? = 0,
    val id: Int? = 0,
    val is_top: Int? = 0,
    val sort: Int? = 0,
    val summary: String? = "",
    val summary_value: Int? = 1000,
    val updated_at: String? = "",
    val user_id: Int? = 0
)
