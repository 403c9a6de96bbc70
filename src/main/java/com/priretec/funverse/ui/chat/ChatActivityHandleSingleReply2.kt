/*
 * Inserts the image message captured at construction into the app database through the message DAO
 * when the coroutine runs.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.ChatImageMsgBean
import com.priretec.funverse.db.AppDatabase
import kotlinx.coroutines.CoroutineScope

// handleSingleReply 中的挂起 lambda：保存图片消息
internal class ChatActivityHandleSingleReply2(private val imageMsg: ChatImageMsgBean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppDatabase.getInstance().messageDao().insertImageMsg(imageMsg)

    }
}
