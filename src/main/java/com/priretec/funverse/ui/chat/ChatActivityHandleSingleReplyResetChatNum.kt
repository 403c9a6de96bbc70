/*
 * Sets the chat counter to zero on the activity and in DataStoreManager, then posts true on
 * "taskCompleteAction". Observers of that channel are notified only after both counters are reset.
 */
package com.priretec.funverse.ui.chat

import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.manager.DataStoreManager

class ChatActivityHandleSingleReplyResetChatNum(
    private val activity: ChatActivity
) {

    suspend operator fun invoke(event:Any?) {

        activity.chatNum = 0

        DataStoreManager.chatNum = 0

        LiveEventBus
            .get<Any>("taskCompleteAction")
            .post(true)
    }

}
