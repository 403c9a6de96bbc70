/*
 * Rebuilds AiChatManager's message list from the activity's current robotBean.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.manager.AiChatManager

suspend fun ChatActivity.reloadMessages() {
    AiChatManager.initMsgList(robotBean)
}
