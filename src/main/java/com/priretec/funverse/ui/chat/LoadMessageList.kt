/*
 * Suspends while AiChatManager loads its message list for the activity's robotBean.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.manager.AiChatManager

suspend fun ChatActivity.loadMessageList() {
    AiChatManager.initMsgList(robotBean)
}
