package com.priretec.funverse.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Item type 3 must stay distinct from ChatTextMsgBean's 1 so the adapter can tell them apart.
 */
data class ChatStoryBean(
    var content: String? = null,
    var robotBean: AiRobotBean? = null,
    var msgId: String = "",
    var self: Boolean = false,
) : MultiItemEntity {
    // list item type of a story entry
    override val itemType: Int get() = 3
}
