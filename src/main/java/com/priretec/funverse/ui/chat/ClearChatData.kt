/*
 * Wipes a robot's chat history, first its response ids, stored text and image messages and
 * summary, then on the main thread rebuilds the visible list with a zeroed score.
 */
package com.priretec.funverse.ui.chat

import android.view.View
import com.priretec.funverse.bean.ChatIntroBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.manager.AiChatManager
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.clearChatData(activity: ChatActivity) {
    //清空对应的keys
    AiChatManager.clearAllResponseIds(activity.id.toString())
    //清楚缓存的聊天记录
    AppDatabase.instance.messageDao().deleteMsgRobotId(activity.id.toString())
    AppDatabase.instance.messageDao().deleteImageMsgByRobotId(activity.id.toString())
    AiChatManager.clearSummary(activity.id.toString())
    //UI刷新
    withContextMain {
        activity.binding.clMenuInfo.visibility = View.GONE
        activity.totalChatData.clear()
        // The intro card is added only when the robot has a non-empty introduction.
        if (!activity.robotBean?.introduction.isNullOrEmpty()) {
            activity.totalChatData.add(ChatIntroBean(activity.robotBean?.introduction))
        }
        activity.refreshChatUI()
        // The score is reset both on the bean and in AiChatManager.
        activity.robotBean?.user_unlock_status?.score = 0
        AiChatManager.initMsgList(activity.robotBean)
        AiChatManager.updateRobotScore(0)
        activity.robotBean?.prologue?.let {
            val bean = ChatMsgBean(it)
            // Setting self to false marks the prologue as a robot message, not the user's.
            bean.self = false
            bean.robotId = activity.id.toString()
            activity.addChatData(bean)
        }
    }
}
