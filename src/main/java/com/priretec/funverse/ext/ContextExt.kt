/*
 * Context and Activity helpers. One finds this process's name by matching its pid in
 * ActivityManager's running processes, and isMainProcess compares that name with the package name.
 * Another fakes a tap at screen centre by sending a down event and then an up event to the
 * Activity.
 */
package com.priretec.funverse.ext

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent

import com.xy.xframework.extensions.screenHeight
import com.xy.xframework.extensions.screenWidth

/**
 * desc Context扩展函数
 */

/**
 * 获取当前进程的名称
 */
fun Context.getCurrentProcessName(): String {
    var processName = ""
    try {
        val currentProcessId = Process.myPid()
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list returns the empty string, so isMainProcess then gives false.
        val runningApps = manager.runningAppProcesses ?: return ""
        for (processInfo in runningApps) {
            if (processInfo.pid == currentProcessId) {
                processName = processInfo.processName
                break
            }
        }
    } catch (e: Exception) {
        // The exception is swallowed, and whatever name was found so far is returned, or "" if
        // none.
        e.message
    }
    return processName
}

/**
 * 当前进程名是否是App的包名
 */
fun Context.isMainProcess(): Boolean {
    return getCurrentProcessName() == packageName
}

/**
 * 点击Activity
 */
fun Activity?.performClick() {
    if (this == null) return
    val timeStamp = SystemClock.uptimeMillis()
    // The event sits at the middle of the screen, e.g. (540, 960) on a 1080×1920 screen, with no
    // meta state.
    val downEvent = MotionEvent.obtain(
        timeStamp,
        SystemClock.uptimeMillis(),
        MotionEvent.ACTION_DOWN,
        (this.screenWidth() / 2).toFloat(),
        (this.screenHeight() / 2).toFloat(),
        0
    )
    dispatchTouchEvent(downEvent)
    // The copy keeps the down event's time and coordinates, so only the action differs.
    val upEvent = MotionEvent.obtain(downEvent).apply { action = MotionEvent.ACTION_UP }
    dispatchTouchEvent(upEvent)
}
