/*
 * Holds one notice record; every field is nullable and defaults to null.
 */
package com.priretec.funverse.bean

data class NoticeBean(
    val title: String? = null,
    val content: String? = null,
    val updated_at: String? = null,
    val type: Int? = null,
    val id: Long? = null
)
