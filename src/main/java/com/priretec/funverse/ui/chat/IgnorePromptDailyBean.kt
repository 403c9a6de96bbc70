package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.PromptDailyBean

/**
 * The parameter is never read, so calling this has no effect.
 */
internal suspend fun ignorePromptDailyBean(_bean: PromptDailyBean) {
    // Intentionally does nothing with the received prompt
}
