/*
 * Saves a chat message. When an image is pending, it also saves an image row linked to the new
 * message's database ID and copies that ID onto the last displayed image item.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.ChatImageMsgBean
import com.priretec.funverse.bean.ChatImgMsgBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.manager.PendingImage

suspend fun ChatActivity.saveMsgWithImage(msgBean: ChatMsgBean, pending: PendingImage?) {
    val msgDao = AppDatabase.getInstance().messageDao()
    val msgId = msgDao.insertMsg(msgBean)
    // With no pending image, only the plain message insert happens.
    if (pending == null) return
    val imgMsg = ChatImageMsgBean(
        id ?: "", msgId, pending.url, pending.description
    )
    msgDao.insertImageMsg(imgMsg)
    // Only the final entry is patched, and only if it is an image item.
    val lastItem = totalChatData.lastOrNull()
    if (lastItem is ChatImgMsgBean) {
        lastItem.chatImageMsg?.msgId = msgId
    }
}
