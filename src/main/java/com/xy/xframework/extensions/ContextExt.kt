/*
 * Context helpers for screen size, Activity liveness, network state, process name and manifest
 * meta-data. Each reads from resources or a system service at call time and keeps no state.
 */
package com.xy.xframework.extensions

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Process

/**
 * 屏幕宽度（px）
 */
fun Context.screenWidth(): Int = resources.displayMetrics.widthPixels

/**
 * 屏幕宽度（px），同 [screenWidth]
 */
fun Context.getScreenWidth(): Int = screenWidth()

/**
 * 屏幕高度（px）
 */
fun Context.screenHeight(): Int = resources.displayMetrics.heightPixels

/**
 * Context 所属的 Activity 是否已关闭或正在关闭；为空时也当作已销毁。
 * 不是 Activity 的 Context（如 Application）视为未销毁。
 */
fun Context?.isDestroyed(): Boolean {
    var context: Context? = this ?: return true
    // Unwraps wrapper contexts through baseContext until an Activity turns up. Example: a
    // ContextThemeWrapper whose base is an Activity reports that Activity's state. An
    // Application's chain ends at a non-wrapper context, so the result is false.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context.isFinishing || context.isDestroyed
        }
        context = context.baseContext
    }
    return false
}

/**
 * 同 [Context.isDestroyed]，函数写法
 */
@JvmName("isContextDestroyed")
fun isDestroyed(context: Context?): Boolean = context.isDestroyed()

/**
 * 网络是否可用
 */
@Suppress("DEPRECATION")
fun Context.networkAvailable(): Boolean {
    // A missing service counts as offline.
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    return manager.activeNetworkInfo?.isConnected == true
}

/**
 * 当前进程名，取不到时为空
 */
fun getCurrentProcessName(context: Context): String? {
    // API 28 and up reads the name directly. Older versions search running processes for this pid,
    // giving null when the list is null or has no match.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Application.getProcessName()
    }
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
    val pid = Process.myPid()
    return manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
}

/**
 * AndroidManifest 中 application 下 meta-data 的值，没有时为空字符串
 */
fun Context.getManifestString(key: String): String {
    return try {
        val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        // Values are turned into text, so an integer meta-data 123 becomes "123". Missing
        // meta-data or a missing key gives "".
        info.metaData?.get(key)?.toString() ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        ""
    }
}
