/*
 * Immutable value for one sleep session: minutes per stage, start and end times, score and advice
 * text.
 */
package com.priretec.funverse.manager

/**
 * The defaults describe a night with no record.
 */
data class RingSleepData(
    val deepSleepMinutes: Int = 0,
    val lightSleepMinutes: Int = 0,
    val remSleepMinutes: Int = 0,
    val awakeMinutes: Int = 0,
    val totalSleepMinutes: Int = 0,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val startTimeStr: String = "--:--",
    val endTimeStr: String = "--:--",
    val sleepScore: Int = 0,
    val sleepAdvice: String = "暂无昨夜睡眠记录，今晚佩戴戒指入睡即可自动记录。"
)
