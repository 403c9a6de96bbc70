package com.priretec.funverse.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Item type 1 must stay distinct from ChatStoryBean's 3 for adapter layout selection.
 */
data class ChatTextMsgBean(
    var chatMsg: ChatMsgBean,
    var chatImageMsg: ChatImageMsgBean? = null,
) : MultiItemEntity {
    // list item type of a text message
    override val itemType: Int get() = 1
}
