/*
 * Builds the chat screen's first view. It registers the robot and history with AiChatManager and
 * records a chat start. For existing history, it rebuilds totalChatData by pairing each message
 * with any stored image record, then sets currentTurnStartIndex. For a new chat, it may send the
 * opening message and, after a 1.5 s suspend, adds the story message.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.ChatImgMsgBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.ChatTextMsgBean
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.manager.InitManager
import kotlinx.coroutines.delay

/**
 * 加载在线数据及首屏初始化主体
 */
internal suspend fun ChatActivity.loadOnlineDataBody(
    robot: AiRobotBean?,
    list: List<ChatMsgBean>?
) {
    AiChatManager.initMsgList(robot, list)
    //记录已经聊天次数
    InitManager.startChatNum()

    if (!list.isNullOrEmpty()) {
        // A. 纯数据准备
        totalChatData.clear()
        // Both collections are cleared before they are refilled, so a repeated load does not
        // duplicate entries.
        chatListMsgIds.clear()

        // 查询图片消息，按消息 id 映射到内存
        val imgMsgMap = AppDatabase.getInstance().messageDao()
            .getImageMsgListByRobotId(id.toString())
            .associateBy { it.msgId }

        // 组装主数据源 (totalChatData)
        val uiList = list.map { msg ->
            if (msg.content?.contains("chat_list") == true || msg.content?.contains("chatlist") == true) {
                // This is a plain substring test on the content, so any text containing either
                // word is matched.
                chatListMsgIds.add(msg.id)
            }
            // A message whose id matches a stored image row's msgId becomes an image item. All
            // other messages become text items.
            imgMsgMap[msg.id]?.let { ChatImgMsgBean(msg, it) } ?: ChatTextMsgBean(msg)
        }
        totalChatData.addAll(uiList)

        // 定位最近的一轮回合逻辑
        var lastSelfPosition = -1
        // Scans backwards for the latest self-sent message, whose index starts the current turn.
        // For example, [AI, self, AI, AI] gives 1.
        for (i in totalChatData.indices.reversed()) {
            val item = totalChatData[i]
            val isSelf = (item as? ChatTextMsgBean)?.chatMsg?.self == true ||
                    (item as? ChatImgMsgBean)?.chatMsg?.self == true
            if (isSelf) {
                lastSelfPosition = i
                break
            }
        }

        if (lastSelfPosition != -1) {
            currentTurnStartIndex = lastSelfPosition
        } else {
            // With no self message, the index of the first item sharing the last item's id is
            // used. A repeated id can therefore give an earlier index. A null id gives size - 1.
            val lastMsgId = (totalChatData.lastOrNull() as? ChatTextMsgBean)?.chatMsg?.id
                ?: (totalChatData.lastOrNull() as? ChatImgMsgBean)?.chatMsg?.id
            currentTurnStartIndex = if (lastMsgId != null) {
                totalChatData.indexOfFirst {
                    (it as? ChatTextMsgBean)?.chatMsg?.id == lastMsgId || (it as? ChatImgMsgBean)?.chatMsg?.id == lastMsgId
                }
            } else {
                totalChatData.size - 1
            }
        }
        // 【单次 UI 刷新】
        refreshChatUI()
    }

    // 首屏滚动到底部
    scrollBottom()

    // B. 如果是全新的聊天，自动发送首条消息
    if (list.isNullOrEmpty()) {
        // Only chatType "1" sends firstChatMsg. The story message is added after the delay for
        // every chat type.
        if (chatType == "1") requestAiChat(AiChatManager.firstChatMsg)
        delay(1500)
        addStoryMsg()
    }
}
