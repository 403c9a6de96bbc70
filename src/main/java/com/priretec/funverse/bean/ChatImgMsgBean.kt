/*
 * Adapter list item pairing a chat message with optional image data, as view type 2.
 */
package com.priretec.funverse.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ChatImgMsgBean(
    var chatMsg: ChatMsgBean,
    var chatImageMsg: ChatImageMsgBean? = null
) : MultiItemEntity {
    override val itemType: Int
        get() = 2
}
