/*
 * Saves a chat message, plus an optional pending image linked to it, through the message DAO, then
 * shows the result in ChatActivity. The database writes run in the caller's context, and only the
 * UI step switches over with withContextMain.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.ChatImageMsgBean
import com.priretec.funverse.bean.ChatImgMsgBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.manager.PendingImage
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveAndShowMessage(
    activity: ChatActivity,
    msgBean: ChatMsgBean,
    currentPending: PendingImage?,
) {
    val dao = AppDatabase.getInstance().messageDao()

    // 1. 保存原始 msgBean
    val msgId = dao.insertMsg(msgBean)
    // The generated row id becomes both id and msgId, so the row is updated a second time to store
    // them.
    msgBean.apply {
        id = msgId
        this.msgId = msgId.toString()
    }.also {
        dao.updateMsg(it)
    }

    // 2. 插入 ChatImageMsgBean（如果有）
    if (currentPending != null) {
        // The image row refers to the message by its generated msgId, so it can only be inserted
        // after the message.
        val imgBean = ChatImageMsgBean(
            activity.id.orEmpty(),
            msgId,
            currentPending.url,
            currentPending.description
        )
        dao.insertImageMsg(imgBean)
    }

    // 3. 主线程更新 UI
    withContextMain {
        // With chat type "2" the data is saved, but nothing is added to the list.
        if (activity.chatType != "2") {
            if (currentPending != null) {
                val imageMsgBean = ChatImageMsgBean(
                    activity.id.orEmpty(),
                    msgId,
                    currentPending.url,
                    currentPending.description
                )
                val combinedBean = ChatImgMsgBean(
                    msgBean, imageMsgBean
                )
                activity.addChatData(combinedBean)
            } else {
                activity.addChatData(msgBean)
            }
            activity.scrollBottom()
        }
    }
}
