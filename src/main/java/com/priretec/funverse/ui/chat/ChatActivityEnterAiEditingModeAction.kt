/*
 * Runs in a coroutine to redraw the activity's chat UI first and then send the given user content
 * through the activity's sendMsg.
 */
package com.priretec.funverse.ui.chat

import kotlinx.coroutines.CoroutineScope

// enterAiEditingMode 中的挂起 lambda：刷新界面后发送用户内容
internal class ChatActivityEnterAiEditingModeAction constructor(private val activity: com.priretec.funverse.ui.chat.ChatActivity, private val userContent: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.refreshChatUI()
        activity.sendMsg(userContent)

    }
}
