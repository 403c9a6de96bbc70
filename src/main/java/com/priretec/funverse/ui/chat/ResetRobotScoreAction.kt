package com.priretec.funverse.ui.chat

import com.priretec.funverse.manager.AiChatManager

/**
 * Reset the robot's score to zero and reload its message list.
 */
class ResetRobotScoreAction(
    private val activity: ChatActivity
) {
    suspend operator fun invoke() {
        // Does nothing when robotBean or its unlock status is null.
        activity.robotBean?.user_unlock_status?.score = 0
        AiChatManager.initMsgList(activity.robotBean)
        AiChatManager.updateRobotScore(0)
    }
}
