/*
 * Resets AiChatManager's ids, then reloads the message list from robotBean.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.manager.AiChatManager

suspend fun ChatActivity.resetChatAndReload() {
    AiChatManager.resetAllIds()
    AiChatManager.initMsgList(robotBean)
}
