/*
 * Holds an image URL, task id and status; status defaults to -1.
 */
package com.priretec.funverse.bean

data class AiToImageBean(
    val image_url: String? = "",
    val task_id: String? = "",
    val status: Int? = -1
)
