/*
 * Shares one TitleBarBuilder across the process, so every caller sees the same settings.
 */
package com.xy.xframework.titlebar

/**
 * 全局标题栏配置，Application 中设置一次，所有 XBaseActivity 使用
 */
object GlobalTitleBarProvider {

    private val titleBarBuilder = TitleBarBuilder()

    fun getTitleBarBuilder(): TitleBarBuilder = titleBarBuilder
}
