/*
 * Inserts the given messages through the message DAO, then calls the chat session update for the
 * robot's id, and only after both runs the optional completion callback through withContextMain.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.network.Request
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadMsg(
    list: List<ChatMsgBean>,
    robot: AiRobotBean?,
    onComplete: (() -> Unit)?
) {
    val dao = AppDatabase.getInstance().messageDao()
    dao.insertMsgList(list)
    Request.updateChatSession(robot?.id.toString(), "").request()
    withContextMain { invokeComplete(onComplete) }
}
