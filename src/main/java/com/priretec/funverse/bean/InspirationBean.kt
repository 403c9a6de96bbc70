/*
 * List item carrying suggestion text, which multi-item adapters see as item type 4.
 */
package com.priretec.funverse.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class InspirationBean(
    var suggestions: List<String>,
    var refreshCount: Int = 10,
    var showRefresh: Boolean = true
) : MultiItemEntity {
    override val itemType: Int
        get() = 4
}
