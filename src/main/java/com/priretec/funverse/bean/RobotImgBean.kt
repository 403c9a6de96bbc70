/*
 * Holds one image record with its source and 2D image URLs and an optional nested task.
 */
package com.priretec.funverse.bean

data class RobotImgBean(
    val id: Long? = null,
    val image_task_id: Long? = null,
    val source_image_url: String? = null,
    val description: String? = null,
    val type_template_id: Long? = null,
    val image_2d_url: String? = null,
    val ai_image_task: RobotImgTask? = null,
    var isSelected: Boolean? = false,
) {
    /**
     * Declared in the class body, so the data class equals, hashCode, copy and toString ignore
     * checked and createMore.
     */
    var checked = false //是否选中
    var createMore = false
}
