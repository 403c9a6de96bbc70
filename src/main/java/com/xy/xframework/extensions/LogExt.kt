/*
 * Forwards nullable throwables and message strings to the errorLog, debugLog and infoLog helpers
 * of com.xy.common.ext, always passing "XFramework" so callers need not give one.
 */
package com.xy.xframework.extensions

import com.xy.common.ext.debugLog
import com.xy.common.ext.errorLog
import com.xy.common.ext.infoLog

/**
 *  包装异常日志
 */
fun Throwable?.errorLog() {
    this.errorLog("XFramework")
}
/**
 *  包装异常日志
 */
fun Exception?.errorLog() {
    this.errorLog("XFramework")
}

/**
 * 普通日志
 */
fun String?.debugLog() {
    this.debugLog("XFramework")
}

/**
 * 错误日志
 */
fun String?.errorLog() {
    this.errorLog("XFramework")
}

/**
 * 信息日志
 */
fun String?.infoLog() {
    this.infoLog("XFramework")
}
