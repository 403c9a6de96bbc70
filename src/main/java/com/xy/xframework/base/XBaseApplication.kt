/*
 * Base Application that pins screen density to the device's stable value while attaching, and on
 * API 28+ in a non-default process gives WebView its own data directory and clears a stale lock
 * file. onCreate stores the instance in the companion, initializes CacheStore, lets the subclass
 * fill XBaseConfig, then runs preInit, which reads those settings. initNetAndX5 is not invoked by
 * this class.
 */
package com.xy.xframework.base

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.webkit.WebView
import com.tencent.smtt.sdk.QbSdk
import com.xy.common.base.XBaseConfig
import com.xy.common.dataStore.CacheStore
import com.xy.common.ext.debugLog
import com.xy.common.monitor.WatchManager
import com.xy.network.NetworkManager
import com.xy.xframework.bean.WebEvent
import com.xy.xframework.extensions.getCurrentProcessName
import com.xy.xframework.lifecycle.ActivityManager
import java.io.File
import java.io.RandomAccessFile
import java.util.HashMap
import unnamed.ToastHelper

/**
 * 基础 Application，应用的 Application 继承此类
 */
abstract class XBaseApplication : Application() {

    companion object {
        /**
         * Assigned in both attachBaseContext and onCreate; reading it before attach throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: Application
    }

    // 是否初始化 WebView
    var isInitWebView = true

    /**
     * Receives the XBaseConfig object itself; it runs before preInit, so preInit sees the flags
     * set here.
     */
    abstract fun initBaseConfig(baseConfig: XBaseConfig)

    /**
     * 处理 H5 发来的事件，返回给 H5 的结果可以为空
     */
    abstract fun webEvent(webEvent: WebEvent): String?

    override fun onCreate() {
        // Set before super.onCreate so code running during the super call can already reach the
        // instance.
        application = this
        super.onCreate()
        CacheStore.init(this)
        // 初始化基础配置
        initBaseConfig(XBaseConfig)
        preInit()
    }

    /**
     * 静态工具初始化
     */
    open fun preInit() {
        val mXBaseConfig = XBaseConfig
        // 初始化基础数据
        mXBaseConfig.initBaseData(this)
        // 初始化 Toast
        ToastHelper.init(this)
        // 初始化监控工具：xlog 需要加载原生库，只在开启监控时初始化
        if (mXBaseConfig.isWatchLog || mXBaseConfig.isWatchMonitor) {
            // Skipped when both isWatchLog and isWatchMonitor are false.
            WatchManager.initWatch(this, mXBaseConfig.isConsoleLog)
        }
        // 初始化Activity管理类
        ActivityManager.init(this)
    }

    /**
     * 附加Context
     */
    override fun attachBaseContext(base: Context?) {
        try {
            // A null base yields a null context, which is still passed to super.
            val context = base?.let {
                val resources = base.resources
                //获取系统的DisplayMetrics对象
                val displayMetrics = resources.displayMetrics
                //获取系统的Configuration对象
                val configuration = resources.configuration
                // 设备密度
                val density = displayMetrics.densityDpi
                //稳定系统设备密度 人为改变app 缩放大小
                if (density != DisplayMetrics.DENSITY_DEVICE_STABLE) {
                    // For example, a stable density of 440 with a user display size of 480 is
                    // reset to 440, ignoring the user's zoom.
                    configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                }
                base.createConfigurationContext(configuration)
            }
            super.attachBaseContext(context)
            application = this
            base?.let {
                initWebView(base)
            }
        } catch (e: Exception) {
            // Failures are printed and not rethrown.
            e.printStackTrace()
        }
    }

    /**
     * 初始化 WebView
     */
    @Synchronized
    open fun initWebView(base: Context) {
        // Cleared once the suffix is set, so repeat calls in the same process return early.
        if (!isInitWebView) return
        // WebView.setDataDirectorySuffix exists only from API 28.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        try {
            val packageName = base.packageName
            val mProcessName = getCurrentProcessName(baseContext)
            debugLog("packageName = ${packageName}", "initWebView")
            // A process like "com.app:remote" differs from "com.app" and gets its own suffix; the
            // main process keeps the default directory.
            if (mProcessName != packageName) { // 非默认进程
                isInitWebView = false
                WebView.setDataDirectorySuffix("$mProcessName")
                tryLockOrRecreateFile(base, "_${mProcessName}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 多 WebView 问题所需修复
     */
    open fun tryLockOrRecreateFile(context: Context, suffix: String) {
        // Mirrors the directory WebView builds from the suffix, e.g. "app_webview_com.app:remote".
        val lockPath =
            context.dataDir.absolutePath + "/app_webview${suffix}/webview_data.lock"
        val lockFile = File(lockPath)
        if (lockFile.exists()) {
            try {
                // tryLock returns null when another process holds the lock, so close() throws and
                // the catch deletes and recreates the file; an acquired lock is released at once.
                RandomAccessFile(lockFile, "rw").use { it.channel.tryLock().close() }
            } catch (e: Exception) {
                e.printStackTrace()
                createFile(lockFile, lockFile.delete())
            }
        }
    }

    open fun createFile(file: File, delete: Boolean) {
        // Recreates the file only when the delete succeeded.
        if (!delete) return
        try {
            if (!file.exists()) file.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化网络监听 和 腾讯X5 加速
     */
    open fun initNetAndX5() {
        // 初始化网络是否可用工具
        NetworkManager.initNetWatch(this)
        // 初始化腾讯X5加速
        initTbsSettingsForX5()
    }

    /**
     * 腾讯X5加速 - WebView
     */
    private fun initTbsSettingsForX5() {
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        val cb = object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
            }

            override fun onViewInitFinished(isX5: Boolean) {
            }
        }
        // Both callbacks are empty, so the outcome of X5 initialization is not acted on.
        QbSdk.initX5Environment(this, cb)
    }

}
