/*
 * Each call appends the database id given at construction to the activity's chatListMsgIds, so
 * repeated calls add it again.
 */
package com.priretec.funverse.ui.chat

import kotlinx.coroutines.CoroutineScope

class ChatActivityHandleSingleReplyAdd(
    private val activity: ChatActivity,
    private val dbId: Long
) {

    suspend operator fun invoke(scope: CoroutineScope) {
         activity.chatListMsgIds.add(dbId)
    }

}
