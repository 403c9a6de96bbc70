/*
 * Stand-in for Tencent Mars xlog (com.tencent.mars.xlog.Log), which no package registry serves.
 * Only the members that the app calls are here; every line is handed on to android.util.Log, and
 * nothing is written to files.
 */
package com.tencent.mars.xlog

/**
 * Static logging facade of xlog. Each call goes to the installed [LogImp] when there is one, and
 * to android.util.Log otherwise.
 */
object Log {

    /**
     * What xlog's native implementation does; [Xlog] is the one the app installs.
     */
    interface LogImp {
        fun logD(tag: String?, msg: String?)
        fun logI(tag: String?, msg: String?)
        fun logE(tag: String?, msg: String?)
        fun appenderOpen(level: Int, mode: Int, cacheDir: String?, logDir: String?, namePrefix: String?, cacheDays: Int)
        fun appenderClose()
        fun setConsoleLogOpen(isOpen: Boolean)
    }

    private var logImp: LogImp? = null

    @JvmStatic
    fun setLogImp(imp: LogImp?) {
        logImp = imp
    }

    @JvmStatic
    fun setConsoleLogOpen(isOpen: Boolean) {
        logImp?.setConsoleLogOpen(isOpen)
    }

    @JvmStatic
    fun appenderOpen(level: Int, mode: Int, cacheDir: String?, logDir: String?, namePrefix: String?, cacheDays: Int) {
        logImp?.appenderOpen(level, mode, cacheDir, logDir, namePrefix, cacheDays)
    }

    @JvmStatic
    fun appenderClose() {
        logImp?.appenderClose()
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        logImp?.logD(tag, msg) ?: android.util.Log.d(tag, msg.orEmpty())
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        logImp?.logI(tag, msg) ?: android.util.Log.i(tag, msg.orEmpty())
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        logImp?.logE(tag, msg) ?: android.util.Log.e(tag, msg.orEmpty())
    }

    /**
     * Logs [format] (filled with [obj] when there are any) followed by the stack trace of [tr].
     */
    @JvmStatic
    fun printErrStackTrace(tag: String?, tr: Throwable?, format: String?, vararg obj: Any?) {
        val text = if (format == null) "" else if (obj.isEmpty()) format else String.format(format, *obj)
        e(tag, text + "  " + android.util.Log.getStackTraceString(tr))
    }
}
