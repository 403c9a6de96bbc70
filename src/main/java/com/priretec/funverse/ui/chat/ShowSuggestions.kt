/*
 * Puts inspiration suggestions into ChatActivity's message list as a trailing card and reads the
 * latest card's suggestions back. The card's refreshCount is the remaining refresh count minus the
 * one used now.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.InspirationBean
import com.priretec.funverse.bean.PromptDailyBean
import com.priretec.funverse.manager.UserManager

/**
 * 列表里最近一张灵感卡片上的建议；没有卡片时为空列表
 */
internal val ChatActivity.currentSuggestions: List<String>
    get() = (totalChatData.lastOrNull { it is InspirationBean } as? InspirationBean)?.suggestions
        ?: emptyList()

/**
 * 把建议作为灵感卡片放到列表末尾并收起聊天记录。
 * 剩余刷新次数与 requestDailyInspiration 的算法相同：会员特权 daily_inspiration_limit 优先，
 * 否则用每日上限，再减去已用次数和本次这一次。
 */
internal fun ChatActivity.showSuggestions(suggestions: List<String>, bean: PromptDailyBean?) {
    // An empty suggestion list leaves the chat unchanged, including any card already shown.
    if (suggestions.isEmpty()) return
    val limitStr = UserManager.getPrivilegeValue("daily_inspiration_limit")
    // Example: with privilege "5" and 2 uses, remaining is 3 and the card gets refreshCount 2. If
    // the privilege is empty, "0" or not a number, the bean's max_prompts_daily is used instead,
    // or 0 without a bean.
    val totalLimit = if (limitStr.isNullOrEmpty() || limitStr == "0") {
        bean?.max_prompts_daily ?: 0
    } else {
        limitStr.toIntOrNull() ?: bean?.max_prompts_daily ?: 0
    }
    val remaining = (totalLimit - (bean?.prompts_used_counts ?: 0)).coerceAtLeast(0)
    // A trailing card is replaced rather than stacked.
    if (totalChatData.lastOrNull() is InspirationBean) {
        totalChatData.removeAt(totalChatData.size - 1)
    }
    totalChatData.add(InspirationBean(suggestions).apply {
        refreshCount = (remaining - 1).coerceAtLeast(0)
    })
    isHistoryExpanded = false
    refreshChatUI()
}
