/*
 * Starts and ends performance monitoring for the receiver string, always under the tag XApp.
 */
package com.priretec.funverse.ext

import com.xy.common.ext.beginMonitor
import com.xy.common.ext.endMonitor

/**
 * desc 性能监控开始和结束监控
 *
 */
fun String.beginMonitor() {
    beginMonitor("XApp")
}

fun String.endMonitor() {
    endMonitor("XApp")
}
