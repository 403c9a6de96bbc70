/*
 * Formats epoch-millisecond Long values as date or time text with SimpleDateFormat, in the
 * device's default time zone.
 */
package com.xy.xframework.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 格式化日期
 */
fun Long.dateFormat(): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(this))
}
/**
 * 格式化日期
 */
fun Long.dayFormat(): String {
    return SimpleDateFormat("yyyy-MM-dd").format(Date(this))
}

fun Long.isToday():Boolean{
    // Compares the yyyy-MM-dd text of this instant and of now, so any moment on the same local
    // calendar day counts as today.
    return this.dayFormat()==System.currentTimeMillis().dayFormat()
}

/**
 * 格式化日期
 */
fun Long.timeFormat(format: String = "HH:mm:ss"): String {
    val sdf = SimpleDateFormat(format, Locale.CHINA)
    val date = Date(this)
    return sdf.format(date)
}
