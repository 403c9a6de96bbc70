/*
 * String extensions that start and stop a timing measurement keyed by the string itself, using the
 * WatchMonitor that WatchManager keeps for the tag. beginMonitor and endMonitor must be called
 * with the same string and tag, so that the end call finds the stored start time. Both do nothing
 * when XBaseConfig.isWatchMonitor is off or the string is blank.
 */
package com.xy.common.ext

import com.xy.common.base.XBaseConfig
import com.xy.common.monitor.WatchManager

/**
 * 监控某一个错误操作的耗时：比如接口响应占用了多长时间
 */
fun String?.beginMonitor(tag: String = "All") {
    if (!XBaseConfig.isWatchMonitor) {
        return
    }
    this?.let {
        if (it.isNullOrBlank()) {
            return
        }
        WatchManager.buildWatchMonitor(
            isWatch = true,
            watchTag = tag
        ).beginMonitor(this)
    }
}

/**
 * 调用本库监听某个操作的开始
 */
fun String?.beginMonitor() {
    // A call to beginMonitor() with no arguments resolves to this overload rather than the
    // defaulted one, so the All tag is reached only by passing it explicitly.
    this.beginMonitor("XCommon")
}


/**
 * 监控某一个错误操作的耗时：比如接口响应占用了多长时间
 */
fun String?.endMonitor(tag: String = "All") {
    if (!XBaseConfig.isWatchMonitor) {
        return
    }
    this?.let {
        if (it.isNullOrBlank()) {
            return
        }
        WatchManager.buildWatchMonitor(
            isWatch = true,
            watchTag = tag
        ).endMonitor(this)
    }
}

/**
 * 调用本库监听某个操作的结束
 */
fun String?.endMonitor() {
    // As with beginMonitor, a call with no arguments lands here and uses XCommon, which matches a
    // begin made the same way.
    this.endMonitor("XCommon")
}
