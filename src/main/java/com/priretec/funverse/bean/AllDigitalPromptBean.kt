/*
 * Data class of nullable record fields; every numeric field defaults to 0 and every string field
 * to empty.
 */
package com.priretec.funverse.bean

data class AllDigitalPromptBean(
    val ai_prompt_type: Int? = 0,
    val ai_prompt_type_name: String? = "",
    val created_at: String? = "",
    val digital_prompt_id: Int? = 0,
    val id: Int? = 0,
    val is_all: Int? = 0,
    val updated_at: String? = "",
    val user_id: Int? = 0
) {
}
