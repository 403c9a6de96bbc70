/*
 * Shows the AI replies in order and tells handleSingleReply which one is last. It then appends the
 * last reply's choices as an InspirationBean and shows the edit tag only when those choices exist.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.InspirationBean
import com.priretec.funverse.bean.ReplyBean
import kotlinx.coroutines.delay

/**
 * 逐条展示 AI 回复，并在最后一条回复带有选项时追加互动选项
 */
internal suspend fun ChatActivity.performAiChatBody(replies: List<ReplyBean>, rawJson: String, total: Int) {
    replies.forEachIndexed { index, reply ->
        if (index > 0) {
            // The first reply gets no wait, so three replies take about 4 s in total.
            delay(2000)
        }
        handleSingleReply(reply, rawJson, total, index == replies.size - 1)
    }

    val lastChoices = replies.lastOrNull()?.choices
    if (!lastChoices.isNullOrEmpty()) {
        hasAiChoices = true
        addChatData(InspirationBean(lastChoices))
        refreshChatUI()
    }

    val lastReply = replies.lastOrNull()
    showAiEditTag(!lastReply?.choices.isNullOrEmpty())
}
