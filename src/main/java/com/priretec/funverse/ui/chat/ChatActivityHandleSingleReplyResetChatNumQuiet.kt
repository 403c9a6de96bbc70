/*
 * Sets the chat counter to zero on the activity and in DataStoreManager, and posts nothing on the
 * event bus.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.manager.DataStoreManager

class ChatActivityHandleSingleReplyResetChatNumQuiet(
    private val activity: ChatActivity
) {

    suspend operator fun invoke(event:Any?) {

        activity.chatNum = 0

        DataStoreManager.chatNum = 0
    }

}
