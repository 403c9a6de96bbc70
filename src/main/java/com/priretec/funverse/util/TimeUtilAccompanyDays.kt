package com.priretec.funverse.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 陪伴天数：从 createdAt 那天算到今天（按自然日，含当天），即当天创建为第 1 天。
 *
 * 支持服务端的 "yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd'T'HH:mm:ss"（可带毫秒与时区后缀）和 "yyyy-MM-dd"。
 * 为空或解析不了时返回 1；创建时间在未来时也按 1 天算。
 */
fun TimeUtil.calculateAccompanyDays(createdAt: String?): Int {
    val text = createdAt?.trim()?.takeIf { it.isNotEmpty() } ?: return 1
    val datePart = text.take(10)
    val millis = try {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }.parse(datePart)?.time
    } catch (e: Exception) {
        null
    } ?: return 1
    val start = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }
    val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }
    val days = Math.round((today.timeInMillis - start.timeInMillis) / (24.0 * 60 * 60 * 1000)).toInt() + 1
    return days.coerceAtLeast(1)
}
