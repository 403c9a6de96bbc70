package com.priretec.funverse.bean

/**
 * 剩余可用提示词数
 */
data class PromptDailyBean(
    val max_prompts_daily: Int? = 0,
    val prompts_usable_counts: Int? = 0,
    val prompts_used_counts: Int? = 0,
)
