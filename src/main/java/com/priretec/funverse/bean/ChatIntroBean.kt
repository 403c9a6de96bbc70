/*
 * Adapter list item holding optional intro text, always reported as view type 5.
 */
package com.priretec.funverse.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ChatIntroBean(var intro: String? = null) : MultiItemEntity {
    override val itemType: Int
        get() = 5
}
