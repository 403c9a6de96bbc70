/*
 * Reads and adjusts an activity's status bar: its pixel height from the platform dimension
 * resource, the icon colour, the background colour, and whether the first content view is padded
 * for it. For a full-bleed screen, call setTransparentStatusBar and then setFitsSystemWindows.
 */
package com.xy.xframework.statusBar

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * 状态栏工具：高度、颜色、字体颜色、内容是否避开状态栏
 */
object StatusBarUtil {

    /**
     * 状态栏高度（px），取不到时为 0
     */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(context: Context): Int {
        // The dimension is looked up by name in the "android" package. getIdentifier answers 0
        // when no such resource exists, and that gives a height of 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * 状态栏字体颜色
     *
     * @param dark true 为深色字体（浅色背景），false 为浅色字体
     * @return 设置成功为 true
     */
    fun setStatusBarDarkTheme(activity: Activity, dark: Boolean): Boolean {
        val window = activity.window ?: return false
        // true asks for dark icons on a light bar. Only a missing window makes the method return
        // false.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = dark
        return true
    }

    /**
     * 状态栏背景色
     */
    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window ?: return
        // The translucent flag would override statusBarColor, and the colour is drawn only while
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set. So both flags change before the colour is
        // written.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * 内容延伸到状态栏下面，状态栏透明
     */
    fun setTransparentStatusBar(activity: Activity) {
        val window = activity.window ?: return
        // The content is laid out under the bar before the bar is made transparent.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setStatusBarColor(activity, android.graphics.Color.TRANSPARENT)
    }

    /**
     * 页面根布局是否为状态栏留出空间（配合 [setTransparentStatusBar] 使用）
     */
    fun setFitsSystemWindows(activity: Activity, fitSystemWindows: Boolean) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val child = content.getChildAt(0) ?: return
        child.fitsSystemWindows = fitSystemWindows
        if (!fitSystemWindows) {
            // Drops the padding that an earlier fitting pass left on the view.
            child.setPadding(child.paddingLeft, 0, child.paddingRight, child.paddingBottom)
        }
        // Re-dispatches the insets so that passing true pads the view straight away.
        ViewCompat.requestApplyInsets(child)
    }
}
