package com.priretec.funverse.bean

// --- 精神事件响应 ---
data class UserMentalEventsBean(
    val riskLevel: Int,
    val warmReminder: String?, // 温馨提示可能为 null
    val score: Int
)
