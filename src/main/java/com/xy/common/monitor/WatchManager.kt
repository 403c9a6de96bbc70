/*
 * A registry for the whole process that hands out one WatchMonitor and one WatchLog per tag, and
 * sets up the Mars xlog backend they both write to. The build methods are synchronized on this
 * object and cache by tag. As a result, the first caller's isWatch and showError decide how a tag
 * behaves for the rest of the process. initWatch loads the native libraries and opens the file
 * appender; release closes it.
 */
package com.xy.common.monitor

import android.content.Context

import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog

/**
 * 监控管理的中心类，可以实例化不同的监控小给相应的tag
 */
object WatchManager {
    private val watchMonitorMap = HashMap<String, WatchMonitor>()
    private val watchLogMap = HashMap<String, WatchLog>()
    private const val longFilePre = "WatchLog"
    /**
     * Holds the showLog value from the most recent initWatch call.
     */
    var showConsoleLog = false

    /**
     * 监控
     * watchTag 标记监控类型
     */
    @Synchronized
    fun buildWatchMonitor(isWatch: Boolean = false, watchTag: String = "All"): WatchMonitor {
        val watchLog = watchMonitorMap[watchTag]
        // Only a missing tag gets a new monitor. An existing one is returned even if isWatch
        // differs, so a first call with false keeps that tag silent.
        if (watchLog == null) {
            return WatchMonitor().also {
                it.show = isWatch
                // The stored tag gets a prefix, so the watchTag net logs under monitor_net.
                it.tag = "monitor_$watchTag"
                watchMonitorMap[watchTag] = it
            }
        }
        return watchLog
    }

    /**
     * 日志输出类
     * watchTag 标记监控类型
     * isWatch 是否需要监控
     */
    @Synchronized
    fun buildWatchLog(
        isWatch: Boolean = false,
        showError: Boolean = false,
        watchTag: String = "All"
    ): WatchLog {
        val watchLog = watchLogMap[watchTag]
        if (watchLog == null) {
            return WatchLog().also {
                it.show = isWatch
                it.showError = showError
                // The tag is prefixed the same way, so XCommon logs under XLog_XCommon.
                it.tag = "XLog_$watchTag"
                watchLogMap[watchTag] = it
            }
        }
        return watchLog
    }

    /**
     * 初始化数据采集框架，context 是上下文
     * showLog标记是否显示所有的监控到控制台
     */
    fun initWatch(context: Context, showLog: Boolean = false) {
        showConsoleLog = showLog
        // Both native libraries are loaded before Xlog is constructed and set as the
        // implementation below.
        System.loadLibrary("c++_shared")
        System.loadLibrary("marsxlog")
        // Log files go to an xylog folder under the app's external files directory, and the cache
        // directory is an xylog folder under its internal files directory.
        val outLog = context.getExternalFilesDir(null)?.path + "/xylog"
        val cacheDir = "${context.filesDir}/xylog"
        Log.setLogImp(Xlog())
        Log.setConsoleLogOpen(showConsoleLog)
        // Opens an asynchronous appender that records debug level and above, with file names
        // starting with WatchLog.
        Log.appenderOpen(
            Xlog.LEVEL_DEBUG,
            Xlog.AppednerModeAsync,
            cacheDir,
            outLog,
            longFilePre,
            0
        )
    }

    /**
     * 销毁日志框架
     */
    fun release() {
        Log.appenderClose()
    }
}
