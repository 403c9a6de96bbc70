/*
 * Stand-in for Tencent Mars xlog (com.tencent.mars.xlog.Xlog), which no package registry serves.
 * The real class writes log files through a native library; this one hands each line on to
 * android.util.Log and loads no native code.
 */
package com.tencent.mars.xlog

/**
 * The [Log.LogImp] that the app installs. The appender calls are accepted and do nothing.
 */
class Xlog : Log.LogImp {

    companion object {
        const val LEVEL_DEBUG = 1
        const val AppednerModeAsync = 0
    }

    private var consoleLogOpen = true

    override fun logD(tag: String?, msg: String?) {
        if (consoleLogOpen) android.util.Log.d(tag, msg.orEmpty())
    }

    override fun logI(tag: String?, msg: String?) {
        if (consoleLogOpen) android.util.Log.i(tag, msg.orEmpty())
    }

    override fun logE(tag: String?, msg: String?) {
        if (consoleLogOpen) android.util.Log.e(tag, msg.orEmpty())
    }

    override fun appenderOpen(level: Int, mode: Int, cacheDir: String?, logDir: String?, namePrefix: String?, cacheDays: Int) {
    }

    override fun appenderClose() {
    }

    override fun setConsoleLogOpen(isOpen: Boolean) {
        consoleLogOpen = isOpen
    }
}
