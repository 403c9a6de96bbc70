/*
 * Works out how many inspiration refreshes remain today. If any remain, it requests new
 * suggestions, writes them and the remaining count straight into the given InspirationBean, and
 * redraws the chat list. Because the bean is changed in place, the redraw after the callback shows
 * the new suggestions and count. After a successful refresh the daily-count endpoint is called
 * again, but this function does not use its response.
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

/**
 * 执行刷新逻辑并渲染UI
 */
internal fun ChatActivity.inspirationRefreshBody(bean: InspirationBean, promptDaily: PromptDailyBean?) {
    if (promptDaily != null) {
        // 每日上限
        val vipLimit = UserManager.getPrivilegeValue("daily_inspiration_limit")

        // A non-empty privilege value other than "0" replaces the server quota. If it is not a
        // number, max_prompts_daily is used, then 0. For example, limit "10" with 3 used leaves 7
        // refreshes.
        val maxCount = if (!vipLimit.isNullOrEmpty() && vipLimit != "0") {
            vipLimit.toIntOrNull() ?: promptDaily.max_prompts_daily ?: 0
        } else {
            promptDaily.max_prompts_daily ?: 0
        }
        // When used exceeds the max, the result is clamped to 0. For example, max 3 with 5 used
        // gives 0 rather than -2.
        val usedCount = promptDaily.prompts_used_counts ?: 0

        // 直接更新对象内的属性
        bean.refreshCount = (maxCount - usedCount).coerceAtLeast(0)

        // 逻辑判断
        if (bean.refreshCount > 0) {
            ToastHelper.show("正在刷新灵感...")
            // The count is lowered by one only when the result is non-empty. An empty result
            // leaves refreshCount unchanged and shows a toast instead.
            AiChatManager.requestInspiration(lifecycleScope) { newLabels ->
                if (newLabels.isNotEmpty()) {
                    // 更新文案列表
                    bean.suggestions = newLabels

                    // 刷新成功后再请求一次每日次数接口
                    Request.promptDaily(0).request {}

                    // 扣减次数
                    bean.refreshCount -= 1

                    // 时机：在所有属性修改完后，最后再刷新一次列表
                    refreshChatUI()
                } else {
                    ToastHelper.show("刷新失败，请稍后重试")
                }
            }
        } else {
            ToastHelper.show("今日刷新次数已用完")
            // 如果次数用完，也刷新一次 UI 以更新按钮状态
            refreshChatUI()
        }
    } else {
        // Without the daily data the bean and the chat list are left untouched.
        ToastHelper.show("获取次数失败")
    }
}
