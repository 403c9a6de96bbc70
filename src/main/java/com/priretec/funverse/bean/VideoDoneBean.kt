/*
 * Holds one record of task, callback, status and media fields, all nullable with empty-string or
 * zero defaults.
 */
package com.priretec.funverse.bean

/**
 * Defaults let this be built with no arguments, but explicit nulls still pass, so readers must
 * handle null on each field.
 */
data class VideoDoneBean(
    val auto_lip: Int? =0,
    val business_type: String? ="",
    val callback_counts: Int? =0,
    val callback_next_time: Int? =0,
    val callback_status: Int? =0,
    val callback_url: String? ="",
    val created_at: String? ="",
    val deleted_at: String? ="",
    val duration: Int? =0,
    val failure_reason: String? ="",
    val fps: Int? = 0,
    val id: Int? =0,
    val image_url: String? ="",
    val last_meta: String? ="",
    val model: String? ="",
    val prompt: String? ="",
    val ratio: String? ="",
    val resolution: Int? = 0,
    val status: Int? =0,
    val task_done_status: Int? =0,
    val task_id: String? ="",
    val updated_at: String? ="",
    val user_id: Int? =0,
    val video_url: String? =""
)
