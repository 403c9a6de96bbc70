/*
 * Sends the value of the first summary that is both in use and unlocked to AiChatManager. A null
 * list or no match changes nothing.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.SummaryConfigBean
import com.priretec.funverse.manager.AiChatManager

/**
 * 总结列表加载完成后，如果有已解锁且正在使用的总结提示词，则同步到 AiChatManager
 */
fun applyUnlockedSummary(list: List<SummaryConfigBean>?) {
    val currentUsed = list?.firstOrNull { it.current_use == 1 && it.is_unlock == 1 }
    currentUsed?.let { AiChatManager.undateSummaryPrompt(it.value) }
}
