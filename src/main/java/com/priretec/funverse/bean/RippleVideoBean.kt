/*
 * Immutable record of one video entry, in which every field is nullable and has no default value.
 */
package com.priretec.funverse.bean

data class RippleVideoBean(
    val id: Int?,
    val gender: Int?,
    val name: String?,
    val cover_url: String?,
    val video_url: String?,
    val sort: Int?,
    val status: Int?,
    val created_at: String?,
    val updated_at: String?

)
