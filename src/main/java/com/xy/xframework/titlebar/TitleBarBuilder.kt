/*
 * Holds the shared title-bar style, which TitleBarView reads when it is constructed. Each setter
 * writes one field and returns the same builder, so calls chain, e.g.
 * setTitleTextColor(c).setTitleBarLeftBackIcon(r).
 */
package com.xy.xframework.titlebar

import android.graphics.Color

/**
 * 标题栏的全局样式，由 [GlobalTitleBarProvider] 持有，页面创建标题栏时读取
 */
class TitleBarBuilder {

    // 标题栏背景色
    var backgroundColor: Int = Color.WHITE

    // 标题文字颜色
    var textColor: Int = Color.parseColor("#333333")

    // 显示标题栏的页面的状态栏颜色
    var statusColor: Int = Color.WHITE

    // 返回按钮图标，0 表示使用系统默认图标
    var backIcon: Int = 0

    fun setTitleBarBackgroundColor(color: Int): TitleBarBuilder = apply { backgroundColor = color }

    fun setTitleTextColor(color: Int): TitleBarBuilder = apply { textColor = color }

    fun setStatusBarColor(color: Int): TitleBarBuilder = apply { statusColor = color }

    fun setTitleBarLeftBackIcon(resId: Int): TitleBarBuilder = apply { backIcon = resId }
}
