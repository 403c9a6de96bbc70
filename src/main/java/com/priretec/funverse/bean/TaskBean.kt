/*
 * Immutable record of task fields, where omitted arguments default to 0 or an empty string.
 */
package com.priretec.funverse.bean

/**
 * Every field stays nullable, so passing null explicitly still overrides its default.
 */
data class TaskBean(
    val completed_status: Int? = 0,
    val created_at: String? = "",
    val deleted_at: String? = "",
    val description: String? = "",
    val image_url: String? = "",
    val id: Int? = 0,
    val jump_page: String? = "",
    val jump_type: Int? = 0,
    val reward_type: Int? = 0,
    val reward_value: Int? = 0,
    val sort: Int? = 0,
    val status: Int? = 0,
    val title: String? = "",
    val type: Int? = 0,
    val updated_at: String? = ""
)
