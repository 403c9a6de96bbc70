/*
 * Extension functions that send exceptions and strings to the WatchLog that WatchManager keeps for
 * each tag, gated by flags on XBaseConfig. Every call passes isWatch and showError as true.
 * WatchManager applies them only when it first creates the logger for a tag, so whichever caller
 * creates a tag first fixes how it behaves. The ByCommon variants fix the tag to XCommon.
 * releaseLog skips the isWatchLog gate and can also hand the message to XBaseConfig.uploadLog.
 */
package com.xy.common.ext

import com.xy.common.base.XBaseConfig
import com.xy.common.monitor.WatchManager

/**
 * 错误日志
 */
fun Exception?.errorLog(tag: String = "All") {
    // Error output needs both isWatchLog and isShowErrorLog; if either is false, the call returns
    // before any logger is built.
    if (!XBaseConfig.isWatchLog || !XBaseConfig.isShowErrorLog) {
        return
    }
    this?.let {
        // The exception's class name becomes the message. Because it is an Exception, this
        // resolves to the Throwable overload of WatchLog.error, which prints its stack trace.
        WatchManager.buildWatchLog(
            isWatch = true,
            showError = true,
            watchTag = tag
        ).error(it.javaClass.name, it)
    }
}

/**
 * 让本库处理错误日志
 */
fun Exception?.errorLogByCommon() {
    this.errorLog("XCommon")
}

/**
 * 错误日志
 */
fun Throwable?.errorLog(tag: String = "All") {
    if (!XBaseConfig.isWatchLog || !XBaseConfig.isShowErrorLog) {
        return
    }
    this?.let {
        WatchManager.buildWatchLog(
            isWatch = true,
            showError = true,
            watchTag = tag
        ).error(it.javaClass.name, it)
    }
}

/**
 * 让本库处理错误日志
 */
fun Throwable?.errorLogByCommon() {
    this.errorLog("XCommon")
}

/**
 * 普通日志
 */
fun String?.infoLog(tag: String = "All") {
    if (!XBaseConfig.isWatchLog) {
        return
    }
    this?.let {
        // it is already non-null here, so this only filters empty and whitespace-only text, and
        // return leaves infoLog itself because let is inline.
        if (it.isNullOrBlank()) {
            return
        }
        WatchManager.buildWatchLog(
            isWatch = true,
            showError = true,
            watchTag = tag
        ).info(this)
    }
}

/**
 * 让本库处理普通日志
 */
fun String?.infoLogByCommon() {
    this.infoLog("XCommon")
}

/**
 * 释放版本的关键日志
 */
fun String?.releaseLog(tag: String = "All", isUpload: Boolean) {
    // There is no isWatchLog check here, so the message is still written whenever the tag's
    // WatchLog has show on, and the upload does not depend on logging at all.
    this?.let {
        if (it.isNullOrBlank()) {
            return
        }
        WatchManager.buildWatchLog(
            isWatch = true,
            showError = true,
            watchTag = tag
        ).debug(it)
        if (isUpload) {
            // uploadLog is nullable; when it is unset, the upload is skipped without any output.
            XBaseConfig.uploadLog?.upload(tag, it)
        }
    }
}


/**
 * debug级别的日志
 */
fun String?.debugLog(name: String = "All") {
    // debugLog is gated only by isWatchLog, unlike errorLog, which also needs isShowErrorLog.
    if (!XBaseConfig.isWatchLog) {
        return
    }
    this?.let {
        if (it.isNullOrBlank()) {
            return
        }
        WatchManager.buildWatchLog(
            isWatch = true,
            showError = true,
            watchTag = name
        ).debug(this)
    }
}

/**
 * debug级别的日志，函数写法：debugLog(msg, tag)
 */
@JvmName("debugLogMessage")
fun debugLog(msg: String?, tag: String = "All") {
    // The JvmName keeps this function from clashing on the JVM with the String? extension above,
    // which compiles to the same static debugLog(String, String) signature.
    msg.debugLog(tag)
}

/**
 * 让本库处理debug级别的日志
 */
fun String?.debugLogByCommon() {
    this.debugLog("XCommon")
}

/**
 * 错误日志
 */
fun String?.errorLog(tag: String = "All") {
    if (!XBaseConfig.isWatchLog || !XBaseConfig.isShowErrorLog) {
        return
    }
    this?.let {
        if (it.isNullOrBlank()) {
            return
        }
        WatchManager.buildWatchLog(
            isWatch = true,
            showError = true,
            watchTag = tag
        ).error(this, null)
    }
}

/**
 * 让本库处理错误日志
 */
fun String?.errorLogByCommon() {
    this.errorLog("XCommon")
}
