/*
 * Saves a reply message and returns its database row ID, also writing that ID into the message's
 * id and msgId. Chat-list replies share one master row tracked in the activity's
 * lastInsertedMasterMsgId, where zero means no row yet.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.db.AppDatabase
import kotlinx.coroutines.CoroutineScope

// handleSingleReply 中保存消息并返回数据库 ID 的挂起 lambda
internal class ChatActivityHandleSingleReplyDbId1(
    private val isFromChatList: kotlin.Boolean,
    private val activity: com.priretec.funverse.ui.chat.ChatActivity,
    private val msgItemDB: ChatMsgBean,
    private val isLast: kotlin.Boolean
) : suspend (CoroutineScope) -> Long {
    override suspend fun invoke(scope: CoroutineScope): Long {
        var dbId =activity. lastInsertedMasterMsgId // 用于存储数据库ID的变量
        if (isFromChatList) {
            // 从聊天列表调用时，复用同一条主消息的数据库 ID
            if (activity.lastInsertedMasterMsgId == 0L) {
                // Only the first part of a batch is inserted, and later parts just return the
                // stored ID. For example, three parts with isLast on the third all return one ID,
                // then the tracker resets.
                dbId = AppDatabase.getInstance().messageDao().insertMsg(msgItemDB)
                activity.lastInsertedMasterMsgId = dbId
                msgItemDB.id = activity.lastInsertedMasterMsgId
                msgItemDB.msgId = activity.lastInsertedMasterMsgId.toString()
                AppDatabase.getInstance().messageDao().updateMsg(msgItemDB)
            }
            dbId = activity.lastInsertedMasterMsgId
            if (isLast) {
                activity.lastInsertedMasterMsgId = 0
            }
        } else {
            // 如果不是从聊天列表调用，直接插入新消息
            dbId = AppDatabase.getInstance().messageDao().insertMsg(msgItemDB)
            msgItemDB.id = dbId
            msgItemDB.msgId = dbId.toString()
            AppDatabase.getInstance().messageDao().updateMsg(msgItemDB)
        }

        return dbId
    }
}
