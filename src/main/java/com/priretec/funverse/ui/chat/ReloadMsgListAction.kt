package com.priretec.funverse.ui.chat

import com.priretec.funverse.manager.AiChatManager

/**
 * Reload the message list of the current robot.
 */
class ReloadMsgListAction(
    private val activity: ChatActivity
) {
    suspend operator fun invoke() {
        // robotBean is passed through as is, even when null.
        AiChatManager.initMsgList(activity.robotBean)
    }
}
