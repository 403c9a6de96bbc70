/*
 * Holds one video record; each property is nullable and defaults to an empty string or zero when
 * omitted.
 */
package com.priretec.funverse.bean

data class VideoBean(
    val cover_img_url: String? ="",
    val created_at: String? ="",
    val id: Int? =0,
    val introduction: String? ="",
    val sort: Int? =0,
    val status: Int? =0,
    val title: String? ="",
    val type: Int? = 0,
    val updated_at: String? ="",
    val video_url: String? =""
)
