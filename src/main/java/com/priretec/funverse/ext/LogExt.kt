/*
 * Sends Throwable, Exception and String logging to the common log helpers at error, debug, info
 * and release levels. Every call uses the fixed tag XApp, and releaseLog also passes an upload
 * flag.
 */
package com.priretec.funverse.ext

import com.xy.common.ext.debugLog
import com.xy.common.ext.errorLog
import com.xy.common.ext.infoLog
import com.xy.common.ext.releaseLog

/**
 * description 日志输出统一扩展,统一TAG
 */

fun Throwable.errorLog() {
    errorLog("XApp")
}

fun Exception.errorLog() {
    errorLog("XApp")
}

fun String.debugLog() {
    debugLog("XApp")
}

/**
 * 函数写法：debugLog(msg)，同样用 XApp 标签
 */
@JvmName("debugLogMsg")
fun debugLog(msg: String?) {
    msg.debugLog("XApp")
}

fun String.releaseLog(isUpload: Boolean) {
    releaseLog("XApp", isUpload)
}

fun String.infoLog() {
    infoLog("XApp")
}

fun String.errorLog() {
    errorLog("XApp")
}
