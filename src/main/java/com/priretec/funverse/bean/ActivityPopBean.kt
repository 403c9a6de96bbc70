/*
 * Holds an activity popup's id, image URL, and button text with its link target.
 */
package com.priretec.funverse.bean

data class ActivityPopBean(
    val activities_id: Int? = 0,  // 活动ID
    val btn_link_type: String? = "",  // 按钮跳转类型
    val btn_link_value: String? = "",  // 按钮跳转值
    val btn_text: String? = "",  // 按钮文字
    val pop_image_url: String? = "",  // 弹窗图片地址
)
