package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.ChatImageMsgBean
import com.priretec.funverse.bean.ChatMsgBean

internal object BacktraceLoader {

    /**
     * Forwards every argument, nulls included, to applyBacktrace in the same order. Nothing is
     * filtered here.
     */
    suspend fun loadLocalBacktrace(
        activity: ChatActivity,
        list: MutableList<ChatMsgBean?>?,
        showList: MutableList<ChatMsgBean?>?,
        imageList: MutableList<ChatImageMsgBean?>?,
        lastUserMsg: ChatMsgBean?,
        lastUserImage: ChatImageMsgBean?
    ) {
        activity.applyBacktrace(list, showList, imageList, lastUserMsg, lastUserImage)
    }
}
