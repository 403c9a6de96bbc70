/*
 * Writes edited text into a chat message, redraws its row, refreshes the chat, shows a success
 * toast and leaves AI editing mode.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.ChatImgMsgBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.ChatTextMsgBean
import unnamed.ToastHelper

internal fun ChatActivity.applyEditedMessage(uiMsg: ChatMsgBean, content: String) {
    uiMsg.content = content
    // Text and image entries match on their wrapped message's id. The first match wins, and -1
    // means no entry in totalChatData matched.
    val targetIndex = totalChatData.indexOfFirst { entity ->
        if (entity is ChatTextMsgBean && entity.chatMsg.id == uiMsg.id) true
        else if (entity is ChatImgMsgBean && entity.chatMsg?.id == uiMsg.id) true
        else false
    }
    // With no match only the row redraw is skipped. The refresh, toast and mode exit still run.
    if (targetIndex != -1) {
        chatAdapter?.notifyItemChanged(targetIndex)
    }
    refreshChatUI()
    ToastHelper.i("编辑成功")
    exitAiEditingMode()
}
