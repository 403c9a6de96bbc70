/*
 * Initialises AiChatManager's message list for the activity's current robot, which may be null.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.manager.AiChatManager

internal object DialogMsgLoader {

    suspend fun loadMsgList(activity: ChatActivity) {
        AiChatManager.initMsgList(activity.robotBean)
    }
}
