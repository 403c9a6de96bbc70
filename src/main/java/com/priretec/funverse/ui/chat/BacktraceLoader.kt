package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.ChatImageMsgBean
import com.priretec.funverse.bean.ChatMsgBean

internal object BacktraceLoader {

    /**
     * Shows the kept messages and puts the last user message (with its image) back into the input
     * box: applyBacktrace does that for a trailing user message, so it is appended to the shown
     * messages and every message is kept. Null entries are dropped.
     */
    suspend fun loadLocalBacktrace(
        activity: ChatActivity,
        list: MutableList<ChatMsgBean?>?,
        showList: MutableList<ChatMsgBean?>?,
        imageList: MutableList<ChatImageMsgBean?>?,
        lastUserMsg: ChatMsgBean?,
        lastUserImage: ChatImageMsgBean?
    ) {
        val shown = showList.orEmpty().filterNotNull().toMutableList()
        lastUserMsg?.let { shown.add(it) }
        val images = imageList.orEmpty().filterNotNull().toMutableList()
        lastUserImage?.let { images.add(it) }
        activity.applyBacktrace(list?.filterNotNull()?.toMutableList(), shown, images, shown.size)
    }
}
