package com.priretec.funverse.ext

import com.xy.common.ext.beginMonitor

/**
 * desc 性能监控开始和结束监控
 *
 */
fun String.beginMonitor() {
    // Uses the same shared XApp tag as the logging helpers.
    beginMonitor("XApp")
}

fun String.endMonitor() {
    beginMonitor("XApp")
}
