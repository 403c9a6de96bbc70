/*
 * Adds a click throttle to View. The last accepted click time is kept in the listener's closure,
 * so each setSingleClick call starts its own timer.
 */
package com.xy.xframework.extensions

import android.os.SystemClock
import android.view.View

/**
 * 防重复点击：两次点击间隔小于 interval（毫秒）时忽略后一次
 */
fun View.setSingleClick(interval: Long = 500, onClick: (View) -> Unit) {
    var lastClickTime: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        // Example with interval 500: clicks at 0, 300 and 600 ms run at 0 and 600. A rejected
        // click does not move the timer.
        if (last == null || now - last >= interval) {
            lastClickTime = now
            onClick(view)
        }
    }
}
