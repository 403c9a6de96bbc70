package com.priretec.funverse.bean

/**
 * 活动：GET /mini/activity 列表项与 GET /mini/activity/{id} 详情
 *
 * message is the HTML shown in the detail page; the button fields work as in ActivityPopBean
 * (btn_link_type "receive-coupon", "webview", "create-avatar" or "share-code").
 */
data class ActivityBean(
    val id: Long? = null,
    val pic_url: String? = null,  // 列表图片地址
    val message: String? = null,  // 详情 HTML
    val btn_text: String? = null,  // 按钮文字
    val btn_link_type: String? = null,  // 按钮跳转类型
    val btn_link_value: String? = null,  // 按钮跳转值
)
