/*
 * Measures the elapsed wall-clock time per key for one tag. beginMonitor stores the current time
 * under the key, and endMonitor logs the difference in milliseconds. Both do nothing unless show
 * is set and the key is non-empty and not the text null.
 */
package com.xy.common.monitor

import com.tencent.mars.xlog.Log

import java.util.Collections
import java.util.LinkedHashMap

/**
 * 监控管理的中心类:用于监控单个事件的耗时
 */

class WatchMonitor {
    internal var show: Boolean = false
    internal var tag: String = "WatchMonitor"
    /**
     * A synchronized map lets begin and end calls from different threads share it. A repeated
     * begin for the same key overwrites the start time, and endMonitor reads the entry without
     * removing it.
     */
    private val timeDB: MutableMap<String, Long> = Collections.synchronizedMap(LinkedHashMap<String, Long>())

    /**
     * 开始记录某一个操作的时间
     */
    fun beginMonitor(key: String?) {
        if (!show) {
            return
        }
        if (key == null || key == "" || key == "null") {
            return
        }
        timeDB?.put(key, System.currentTimeMillis())
        Log.d(tag, "$key >>>>>>>>")
    }

    /**
     * 结束记录某一个操作的时间，并得出这个操作的耗时
     */
    fun endMonitor(key: String?) {
        if (!show) {
            return
        }
        if (key == null || key == "" || key == "null") {
            return
        }
        // An end with no matching begin falls back to the current time, so cost comes out near 0
        // rather than failing.
        val beginTime = timeDB.getOrElse(key) {
            System.currentTimeMillis()
        }
        val cur = System.currentTimeMillis()
        // For example, a begin at 1000 and an end at 1350 log cost time:350 ms.
        val cost = cur - beginTime
        Log.d(tag, "$key <<<<<<<< cost time:$cost ms")



    }
}
