package com.priretec.funverse.ui.chat

import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.manager.AiChatManager
import kotlinx.coroutines.CoroutineScope

/**
 * Throws if robotId is null. Messages and summary are deleted before the score is reset to zero.
 */
private suspend fun ChatStoreDetailActivity.clearChatHistory(scope: CoroutineScope) {
    AppDatabase.getInstance().messageDao().deleteMsgRobotId(robotId!!)
    AiChatManager.clearSummary(robotId!!)
    AiChatManager.robotBean?.user_unlock_status?.score = 0
    AiChatManager.updateRobotScore(0)
    scope.withContextMain {
    }
}
