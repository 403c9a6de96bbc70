/*
 * Works out how many inspiration refreshes remain today. If any remain, it fetches new
 * inspirations and appends them to the chat as a card.
 */
package com.priretec.funverse.ui.chat

import androidx.lifecycle.lifecycleScope
import com.priretec.funverse.bean.InspirationBean
import com.priretec.funverse.bean.PromptDailyBean
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import unnamed.ToastHelper

fun ChatActivity.requestDailyInspiration(bean: PromptDailyBean?) {
    val limitStr = UserManager.getPrivilegeValue("daily_inspiration_limit")
    // 如果特权值为空、空字符串 "" 或者 "0"，使用每日最大次数
    val totalLimit = if (limitStr.isNullOrEmpty() || limitStr == "0") {
        bean?.max_prompts_daily ?: 0
    } else {
        // A non-numeric privilege falls back to the bean's daily maximum, then to 0. For example,
        // "5" gives 5 whatever the maximum is.
        limitStr.toIntOrNull() ?: bean?.max_prompts_daily ?: 0
    }
    val usedCount = bean?.prompts_used_counts ?: 0
    // For example, a limit of 5 with 2 used gives 3, and overuse clamps to 0.
    val remainingCount = (totalLimit - usedCount).coerceAtLeast(0)

    // A null bean already gives 0 remaining. The loading flag is cleared here because no callback
    // will run.
    if (bean == null || remainingCount <= 0) {
        isInspirationLoading = false
        ToastHelper.show("今日刷新次数已用完")
        return
    }
    ToastHelper.show("获取灵感中...")
    AiChatManager.requestInspiration(lifecycleScope) { list ->
        // 请求返回后关闭 loading 态
        isInspirationLoading = false
        if (list.isNotEmpty()) {
            // The result is ignored, and this only runs when inspirations arrived.
            Request.promptDaily(0).request { }
            val inspirationBean = InspirationBean(list)
            // 用刚刚计算好的精准剩余次数
            inspirationBean.refreshCount = remainingCount - 1
            totalChatData.add(inspirationBean)
            // 收起历史记录，展示新灵感
            isHistoryExpanded = false
            refreshChatUI()
        } else {
            ToastHelper.show("获取灵感失败，请稍后重试")
        }
    }
}
