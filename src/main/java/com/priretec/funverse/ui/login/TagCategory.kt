package com.priretec.funverse.ui.login

/**
 * 标签分类
 */
data class TagCategory(
    val name: String,           // 分类名称
    val maxSelect: Int,         // 最多可选数量
    val tags: List<TagItem>     // 该分类下的标签
)
