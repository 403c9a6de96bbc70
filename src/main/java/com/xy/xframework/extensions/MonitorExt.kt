/*
 * Forwards a nullable label to beginMonitor and endMonitor of com.xy.common.ext with "XFramework"
 * added.
 */
package com.xy.xframework.extensions

import com.xy.common.ext.beginMonitor
import com.xy.common.ext.endMonitor

/**
 * 启动监控
 */
fun String?.beginMonitor() {
    this.beginMonitor("XFramework")
}

fun String?.endMonitor() {
    this.endMonitor("XFramework")
}
