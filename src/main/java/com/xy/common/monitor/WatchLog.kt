/*
 * A logger for one tag that writes info, debug and error lines through the Mars xlog Log facade.
 * WatchManager creates each instance and sets the internal tag, show and showError fields once.
 * show gates every level, and showError also gates errors. Messages that are null, empty or the
 * literal text null are dropped.
 */
package com.xy.common.monitor

import com.tencent.mars.xlog.Log

/**
 * 数据采集相关的日志,做了错误捕获的
 */
class WatchLog {
    internal var tag: String = "WatchLog"
    internal var show: Boolean = false
    internal var showError: Boolean = false


    /**
     * info级别的日志
     */
    fun info(msg: String? = null) {
        if (!show) {
            return
        }
        // The literal text "null" is filtered as well; that is what a null value turns into
        // through string templates or toString.
        if (msg == null || msg == "" || msg == "null") {
            return
        }
        Log.i(tag, msg)
    }

    /**
     * debug级别的日志
     */
    fun debug(msg: String? = null) {
        if (!show) {
            return
        }
        if (msg == null || msg == "" || msg == "null") {
            return
        }
        Log.d(tag, msg)

    }

    /**
     * error级别的日志
     * @param msg
     * @param error 异常，但是可能会引起崩溃
     */
    fun error(msg: String? = null, error: Any? = "") {
        if (!show || !showError) {
            return
        }
        if (msg == null || msg == "" || msg == "null") {
            return
        }
        // toString on a nullable value yields the text null, so a null error logs as "msg,null"
        // instead of throwing.
        val err = error.toString()

        // Banner lines before and after the entry mark it as logged by the app rather than a
        // crash.
        Log.e(tag, "【自己输出的异常日志，不会崩溃:---------->")
        Log.e(tag, "$msg,$err")
        Log.e(tag, "<----------自己输出的异常日志，不会崩溃】")

    }

    /**
     * error级别的日志
     * @param msg
     * @param throwable 异常，但是可能会引起崩溃
     */
    fun error(msg: String? = null, throwable: Throwable? = null) {
        if (!show || !showError) {
            return
        }
        if (msg == null || msg == "" || msg == "null") {
            return
        }
        val err: String? = null
        Log.e(tag, "【自己输出的异常日志，不会崩溃:---------->")
        // msg is passed as the format string, with err, which is always null here, as its only
        // argument, and the throwable's stack trace follows.
        Log.printErrStackTrace(tag, throwable, msg, err)
        Log.e(tag, "<----------自己输出的异常日志，不会崩溃】")
    }


}
