package com.priretec.funverse.ui.chat

import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.manager.AiChatManager

/**
 * Delete the stored messages, image messages and summary of the current robot.
 */
class ClearRobotDataAction(
    private val activity: ChatActivity
) {
    suspend operator fun invoke() {
        val messageDao = AppDatabase.getInstance().messageDao()
        // All three deletions use the activity id as the robot key.
        messageDao.deleteMsgRobotId(activity.id.toString())
        messageDao.deleteImageMsgByRobotId(activity.id.toString())
        AiChatManager.clearSummary(activity.id.toString())
    }
}
