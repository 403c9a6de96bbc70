/*
 * Holds one message record; every field is nullable with an empty-string or zero default, so all
 * arguments can be omitted.
 */
package com.priretec.funverse.bean

data class DialogMessageBean(
    val content: String? = "",
    val image_url: String? = "",
    val created_at: String? = "",
    val id: Int? = 0,
    val is_pop: Int? = 0,
    val is_read: Int? = 0,
    val relation_id: Int? = 0,
    val relation_type: Int? = 0,
    val title: String? = "",
    val type: Int? = 0,
    val updated_at: String? = "",
    val user_id: Int? = 0
)
