package com.priretec.funverse.ui.login

/**
 * 标签数据模型
 */
data class TagItem(
    val id: Int,
    val name: String,
    var isSelected: Boolean = false
)
