/*
 * Data class for an article whose only mutable field, expand, holds the expanded state.
 */
package com.priretec.funverse.bean

data class ArticleBean(
    val id: String? = null,
    val category_id: String? = null,
    val title: String? = null,
    val content: String? = null,

    /**
     * 是否展开
     */
    var expand: Boolean = false
) {}
