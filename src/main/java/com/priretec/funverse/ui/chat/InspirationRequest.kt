/*
 * Decides whether the user may fetch another batch of inspiration prompts today, then either
 * requests them or reports that the daily limit is used up. Every path clears the activity's
 * loading flag, either at once or inside the callback.
 */
package com.priretec.funverse.ui.chat

import androidx.lifecycle.lifecycleScope
import com.priretec.funverse.bean.PromptDailyBean
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import unnamed.ToastHelper

internal object InspirationRequest {

    fun requestInspiration(activity: ChatActivity, bean: PromptDailyBean?) {
        val limitStr = UserManager.getPrivilegeValue("daily_inspiration_limit")
        // A privilege value overrides the bean's daily maximum unless it is missing, empty, "0" or
        // not numeric. For example, privilege "5" with 3 used leaves 2, while privilege "0", a max
        // of 10 and 12 used leaves 0.
        val limit = if (limitStr.isNullOrEmpty() || limitStr == "0") {
            bean?.max_prompts_daily ?: 0
        } else {
            limitStr.toIntOrNull() ?: (bean?.max_prompts_daily ?: 0)
        }
        val used = bean?.prompts_used_counts ?: 0
        val remaining = (limit - used).coerceAtLeast(0)
        if (bean != null && remaining > 0) {
            ToastHelper.show("获取灵感中...")
            AiChatManager.requestInspiration(activity.lifecycleScope) { suggestions ->
                activity.isInspirationLoading = false
                if (suggestions.isNotEmpty()) {
                    Request.promptDaily(0).request { }
                    activity.showSuggestions(suggestions, bean)
                } else {
                    ToastHelper.show("获取灵感失败，请稍后重试")
                }
            }
        } else {
            activity.isInspirationLoading = false
            ToastHelper.show("今日刷新次数已用完")
        }
    }
}
