/*
 * Holds an image task's id, status and failure reason; only status can be reassigned.
 */
package com.priretec.funverse.bean

data class RobotImgTask(
    val id: Long? = null,
    var status: Int? = null,
    val fail_reason: String? = "",
)
