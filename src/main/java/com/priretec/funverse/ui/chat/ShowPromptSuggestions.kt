/*
 * Passes the daily prompt bean with currentSuggestions to showSuggestions.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.PromptDailyBean

suspend fun ChatActivity.showPromptSuggestions(bean: PromptDailyBean) {
    showSuggestions(currentSuggestions, bean)
}
