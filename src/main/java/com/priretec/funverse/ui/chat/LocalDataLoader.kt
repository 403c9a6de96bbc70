/*
 * Rebuilds the chat screen from stored data: the manager gets the full history, ids of messages
 * mentioning chat_list or chatlist are collected, and showList becomes adapter items with images
 * matched by msgId. It then marks where the current turn starts, refreshes and scrolls the UI, and
 * handles an empty conversation.
 */
package com.priretec.funverse.ui.chat

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.xy.common.ext.debugLog
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.ChatImageMsgBean
import com.priretec.funverse.bean.ChatImgMsgBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.ChatTextMsgBean
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.manager.InitManager
import kotlinx.coroutines.delay

// ===== 本地数据加载 =====

/** 初始化本地聊天数据并构建消息列表 */
suspend fun ChatActivity.loadLocalData(
    robot: AiRobotBean?,
    list: List<ChatMsgBean>?,
    showList: List<ChatMsgBean>?,
    imageList: List<ChatImageMsgBean>?
) {
    AiChatManager.initMsgList(robot, list)

    InitManager.startChatNum()

    // Both are cleared first so a repeated load does not keep stale items or ids.
    totalChatData.clear()
    chatListMsgIds.clear()

    debugLog("loadLocalData: list[0].content=" + list?.firstOrNull()?.content?.take(200), "ChatSession")

    // 计算每条聊天记录 content 字段是否包含 chat_list 或 chatlist
    list?.forEach { msg ->
        if ((msg.content?.contains("chat_list") == true) || msg.content?.contains("chatlist") == true) {
            chatListMsgIds.add(msg.id)
        }
    }

    // -1 stays when showList is null or empty.
    currentTurnStartIndex = -1

    if (!showList.isNullOrEmpty()) {
        val imageMap = imageList?.associateBy { it.msgId } ?: emptyMap()
        val initialList = mutableListOf<MultiItemEntity>()
        showList.forEachIndexed { index, m ->
            val img = imageMap[m.id]
            if (img != null) {
                if (chatListMsgIds.contains(m.id)) {
                    // A chat-list message repeated in showList keeps its image only on its last
                    // occurrence; e.g. id 7 at indices 2 and 5 gets the image at 5 and plain text
                    // at 2.
                    val lastIndex = showList.indexOfLast { it.id == m.id }
                    if (index == lastIndex) {
                        initialList.add(ChatTextMsgBean(m, img))
                    } else {
                        initialList.add(ChatTextMsgBean(m))
                    }
                } else {
                    // Other messages with images: the user's own become image items, the rest text
                    // items carrying the image.
                    if (m.self) {
                        initialList.add(ChatImgMsgBean(m, img))
                    } else {
                        initialList.add(ChatTextMsgBean(m, img))
                    }
                }
            } else {
                initialList.add(ChatTextMsgBean(m))
            }
        }

        totalChatData.addAll(initialList)

        val lastUserPos = totalChatData.indexOfLast { item ->
            (item is ChatTextMsgBean && item.chatMsg?.self == true) ||
                (item is ChatImgMsgBean && item.chatMsg?.self == true)
        }

        // The turn starts at the last user item; without one, ids [4,9,9] give index 1, the first
        // match of the last id.
        if (lastUserPos != -1) {
            currentTurnStartIndex = lastUserPos
        } else {
            val lastItem = totalChatData.lastOrNull()
            val lastId = when (lastItem) {
                is ChatTextMsgBean -> lastItem.chatMsg?.id
                is ChatImgMsgBean -> lastItem.chatMsg?.id
                else -> null
            }
            currentTurnStartIndex = if (lastId != null) {
                totalChatData.indexOfFirst { item ->
                    (item is ChatTextMsgBean && item.chatMsg?.id == lastId) ||
                        (item is ChatImgMsgBean && item.chatMsg?.id == lastId)
                }
            } else {
                totalChatData.size - 1
            }
        }
    }

    refreshChatUI()
    scrollBottom()

    // With nothing shown, chatType "1" requests the first message, and addStoryMsg runs after a
    // 1.5 s delay.
    if (showList.isNullOrEmpty()) {
        if (chatType == "1") {
            requestAiChat(AiChatManager.firstChatMsg)
        }
        delay(1500L)
        addStoryMsg()
    }
}
