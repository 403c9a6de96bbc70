/*
 * Saves a new mp3 URL for one chat message, found by its id. update is suspend, so it must be
 * called from a coroutine.
 */
package com.priretec.funverse.ui.chat.adapter

import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.db.AppDatabase

class MessageMp3UrlUpdater(
    private val chatMsg: ChatMsgBean,
    private val path: String
) {
    suspend fun update() {
        AppDatabase.getInstance().messageDao().updateMp3Url(
            chatMsg.id,path
        )
    }
}
