/*
 * Deletes this robot's stored text and image messages and its AiChatManager summary, without
 * changing the on-screen list.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.manager.AiChatManager

suspend fun ChatActivity.clearRobotMessages() {
    AppDatabase.instance.messageDao().deleteMsgRobotId(id.toString())
    AppDatabase.instance.messageDao().deleteImageMsgByRobotId(id.toString())
    AiChatManager.clearSummary(id.toString())
}
