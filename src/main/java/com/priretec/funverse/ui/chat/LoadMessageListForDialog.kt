/*
 * Makes the same call as loadMessageList, loading AiChatManager's message list from robotBean.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.manager.AiChatManager

suspend fun ChatActivity.loadMessageListForDialog() {
    AiChatManager.initMsgList(robotBean)
}
