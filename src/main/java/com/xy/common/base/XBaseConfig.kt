/*
 * Holds process-wide app configuration as a singleton: flags for log watching, console printing,
 * crash capture and auto tracking, an optional upload callback, and app and device values.
 * initBaseData fills those app and device values from the Application. Callers must call it before
 * reading the package, version, signature hash or screen size, which keep their defaults until
 * then.
 */
package com.xy.common.base

import android.app.Application
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.getAppVersionName
import com.xy.common.ext.sha1
import java.util.concurrent.atomic.AtomicBoolean

object XBaseConfig {

    /** 应用固定参数 */
    var application: Application? = null

    /** 是否为开发环境 */
    var isDev: Boolean = false

    var appPackage: String = ""
    var appVersion: String = ""
    var appKey: String? = null
    var appChannel: String? = null
    var sha1: String? = null
    var screenWidth: String? = null
    var screenHeight: String? = null
    var abIsol: String? = null
    var abExp: String? = null

    /** 是否监听应用内产生的日志 */
    var isWatchLog: Boolean = false

    /** 是否监听应用监控产生的日志 */
    var isWatchMonitor: Boolean = false

    /** 是否监听分析日志 */
    var isWatchAnalysisLog: Boolean = false

    /** 是否监听请求日志 */
    var isWatchRequestLog: Boolean = false

    /** 是否打印日志 */
    var isConsoleLog: Boolean = false

    /** 是否显示未捕获的异常 */
    var isShowErrorLog: Boolean = false

    /** log上传接口 */
    var uploadLog: UploadLog? = null

    /** 自动埋点 */
    var isAutoTrackEvent: Boolean = false

    /** 是否开启崩溃捕捉 */
    var isAutoTrackCrashEvent: Boolean = false

    /** 标记基础数据初始化完成状态 */
    private val initFinish = AtomicBoolean(false)

    /**
     * 初始化基础信息
     */
    fun initBaseData(app: Application) {
        // Later calls return here, so the first Application passed wins and its values are never
        // refreshed.
        if (initFinish.get()) {
            return
        }
        this.application = app
        this.initFinish.set(true)
        // A null package name becomes an empty string, so appPackage stays non-null.
        this.appPackage = app.packageName ?: ""
        this.appVersion = app.getAppVersionName()
        this.sha1 = app.sha1()
        this.screenWidth = DeviceInfo.getScreenWidth(app)
        this.screenHeight = DeviceInfo.getScreenHeight(app)

    }

}
