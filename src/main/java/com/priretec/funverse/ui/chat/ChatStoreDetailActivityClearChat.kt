/*
 * Wipes one robot's stored messages and summary and zeroes its score, then resets the chat view on
 * the main thread.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.manager.AiChatManager
import kotlinx.coroutines.CoroutineScope

/**
 * 清除对话历史并清理摘要缓存，同时将好感分重置为 0。
 */
internal suspend fun ChatStoreDetailActivity.clearChatHistory(scope: CoroutineScope) {
    val messageDao = AppDatabase.getInstance().messageDao()
    // Throws if robotId is null, before anything is deleted.
    messageDao.deleteMsgRobotId(robotId!!)
    AiChatManager.clearSummary(robotId!!)
    AiChatManager.robotBean?.user_unlock_status?.score = 0
    AiChatManager.updateRobotScore(0)
    // Switches to the main thread for the view reset, which runs only after every clearing step
    // has returned.
    scope.withContextMain {
        chatHistoryReset()
    }
}
