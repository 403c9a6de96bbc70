package com.priretec.funverse.ui.chat

import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import kotlinx.coroutines.delay

/**
 * Wait briefly, hide the loading view and open the chat history screen.
 */
class OpenChatHistoryAction(
    private val activity: ChatActivity
) {
    suspend operator fun invoke() {
        // Fixed two-second pause that suspends without blocking the thread.
        delay(2000)
        activity.dismissLoading()
        "/app/ChatHistoryActivity"
            .withParams("title", activity.robotBean?.name)
            .withParams("id", activity.id)
            .withParams("type", activity.type)
            .navigation()
    }
}
