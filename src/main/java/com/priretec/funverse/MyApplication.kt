/*
 * Sets up the process-wide services of the app as an Application subclass. When the class loads,
 * the companion's init block registers default SmartRefreshLayout header and footer creators.
 * attachBaseContext pins density and font scale before the base context is attached. The
 * base-class hooks preInit and initBaseConfig set up routing, toasts, the web-socket manager and
 * the title bar, and turn off every dev, log and tracking flag. onCreate publishes instance and
 * sets the footer texts, then runs super.onCreate and the feature managers. Bugly and JPush each
 * sit behind a flag, so once a call succeeds, later calls do nothing.
 */
package com.priretec.funverse

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.xmxyxl.funverse.R
import com.xy.common.base.XBaseConfig
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.bean.WebEvent
import com.xy.xframework.titlebar.GlobalTitleBarProvider
import com.priretec.funverse.manager.AppManager
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.LanguageManager
import com.priretec.funverse.manager.RingManager
import com.priretec.funverse.manager.UniqueIdentifierManager
import com.priretec.funverse.manager.WebEventManager
import com.priretec.funverse.manager.WebSocketManager
import com.priretec.funverse.util.WechatUtil
import com.priretec.funverse.view.MRefreshHeaderView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.Consts
import unnamed.ApplicationHolder
import unnamed.ToastHelper
import unnamed.ToastStyle

class MyApplication : XBaseApplication() {

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others, and work runs
     * on the IO dispatcher; preInit hands this scope to WebSocketManager.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {

        // Runs when the companion is initialized, before any instance exists, so every
        // SmartRefreshLayout built later gets these creators without per-layout setup.
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                return@setDefaultRefreshHeaderCreator MyApplication.createRefreshHeader(context, layout)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                return@setDefaultRefreshFooterCreator MyApplication.createClassicsFooter(context, layout)
            }
        }

        // Passed as the app id to CrashReport.initCrashReport in initBugly.
        private const val BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"

        // Assigned first thing in onCreate; reading it before that throws
        // UninitializedPropertyAccessException.
        lateinit var instance: MyApplication

        /**
         * 全局设置默认的 Header(静态代码块，不需要额外再配置)
         */
        fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            layout.setPrimaryColorsId(R.color.transparent, android.R.color.white) //全局设置主题颜色
            return MRefreshHeaderView(context)
        }

        /**
         * 全局设置默认的 Footer
         */
        fun createClassicsFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            //指定为经典Footer
            return ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    // 初始化标志位
    private var isBuglyInitialized = false
    /**
     * Each flag is set only after its init call returns, so an init that throws leaves it false
     * and a later call tries again.
     */
    private var isJPushInitialized = false

    private fun initBugly() {
        // 避免重复初始化
        if (!isBuglyInitialized) {
            try {
                // 初始化Bugly，不开启调试模式
                CrashReport.initCrashReport(applicationContext, BUGLY_APP_ID, false)
                isBuglyInitialized = true
            } catch (e: Exception) {
                // 捕获异常，但不终止应用
            }
        }
    }

    /**
     * The route tables must be in the cache before ARouter.init reads it, so the order of these
     * two calls matters.
     */
    private fun initRouter() {
        registerRouteTables()
        ARouter.init(this)
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files when the app's version is
     * new, and otherwise reads the class names it found then from its own cache. Under Robolectric
     * there is no dex (the scan throws, and so would init), so the tables are written into that
     * cache for this version: init then loads each one as after a scan, Class.forName and loadInto,
     * which is what the arouter-register plug-in's LogisticsCenter.register(className) calls do.
     */
    @Suppress("DEPRECATION")
    private fun registerRouteTables() {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // apply() writes to disk in the background, but it updates the in-memory preferences at
        // once, so ARouter.init in this same process sees the set.
        getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
            .putStringSet(
                Consts.AROUTER_SP_KEY_MAP, setOf(
                    // arouter-api's own: its interceptor and autowired services
                    "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
                    "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
                    // the app's
                    "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
                    "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$app"
                )
            )
            .putString(Consts.LAST_VERSION_NAME, packageInfo.versionName)
            .putInt(Consts.LAST_VERSION_CODE, packageInfo.versionCode)
            .apply()
    }

    override fun attachBaseContext(base: Context?) {
        // Falls back to the original base when it is null or when any step below throws before
        // reassignment.
        var context = base
        try {
            if (context != null) {
                // 设置不受系统dpi影响
                val metrics = context.resources.displayMetrics
                val config = context.resources.configuration
                // This is the device's stable density, which ignores the user's display-size
                // setting; for example, if that setting raised densityDpi to 480 on a device whose
                // stable value is 420, the config is set back to 420.
                val targetDensity = DisplayMetrics.DENSITY_DEVICE_STABLE
                if (metrics.densityDpi != targetDensity) {
                    config.densityDpi = targetDensity
                }
                // 设置不受系统缩放影响
                if (config.fontScale != 1f) {
                    // For example, a system font scale of 1.3 is reset to 1.0, so sp text sizes
                    // ignore the system font setting.
                    config.fontScale = 1f
                }
                // The returned context carries the adjusted configuration, and it is the one
                // handed to super below.
                context = context.createConfigurationContext(config)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.attachBaseContext(context)
    }


    /**
     * The router runs first, so the route cache is written and ARouter is ready before the rest of
     * the setup.
     */
    override fun preInit() { //全局配置等初始化，不耗时
        super.preInit()
        initRouter()
        // 初始化Application
        ApplicationHolder.init(this)
        // 设置Toast选项
        ToastHelper.init(this, null, ToastStyle())
        // 初始化web消息管理
        WebSocketManager.getInstance(applicationScope)

        // titlebar 全局配置
        GlobalTitleBarProvider.getTitleBarBuilder()
            .setTitleBarBackgroundColor(ContextCompat.getColor(this, R.color.page_bg))
            .setTitleTextColor(ContextCompat.getColor(this, R.color.white))
            .setStatusBarColor(ContextCompat.getColor(this, R.color.page_bg))
            .setTitleBarLeftBackIcon(R.drawable.page_back)
    }

    /**
     * Every monitor, log and auto-track switch is off; only the channel and the key come from
     * AppManager.
     */
    override fun initBaseConfig(baseConfig: XBaseConfig) { //配置可能要变动的项
        baseConfig.isDev = false
        baseConfig.isWatchMonitor = false
        baseConfig.isWatchLog = false
        baseConfig.isWatchRequestLog = false
        baseConfig.isWatchAnalysisLog = false
        baseConfig.isConsoleLog = false
        baseConfig.isShowErrorLog = false
        baseConfig.isAutoTrackEvent = false
        baseConfig.isAutoTrackCrashEvent = false
        baseConfig.appChannel = AppManager.getChannel()
        baseConfig.appKey = AppManager.appKey
    }

    /**
     * Public and not called in this file; debug mode is switched off before init.
     */
    fun initJPush() {
        // 避免重复初始化
        if (!isJPushInitialized) {
            try {
                // 初始化极光推送，但不开启调试模式
                JPushInterface.setDebugMode(false)
                JPushInterface.init(this)
                isJPushInitialized = true
            } catch (e: Exception) {
                // 捕获异常，但不终止应用
            }
        }
    }


    /**
     * Hands every web event to WebEventManager and returns its string reply, which may be null.
     */
    override fun webEvent(webEvent: WebEvent): String? {
        return WebEventManager.receiveWebData(webEvent)
    }


    /**
     * Setting instance before super.onCreate lets code reached from there use it.
     */
    override fun onCreate() {
        instance = this
        // These are static ClassicsFooter texts, set before any footer is created, for the
        // pulling, release, loading, refreshing, finished, failed and no-more states.
        ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉加载更多"
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放立即加载"
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载..."
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "正在刷新..."
        ClassicsFooter.REFRESH_FOOTER_FINISH = "加载完成"
        ClassicsFooter.REFRESH_FOOTER_FAILED = "加载失败"
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多了"
        // One try covers every step, so the first exception skips everything after it,
        // super.onCreate included if that is what throws; the trace is printed and the app keeps
        // running.
        try {
            super.onCreate()
            // 初始化语言
            val language = DataStoreManager.languageCode
            // The stored language is applied before the BLE, ring and other managers are
            // initialized.
            LanguageManager.setLocale(this, language)
            // 禁用深色模式
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            // 初始化BLE管理器
            BLEManager.init(this)
            // 初始化戒指SDK
            RingManager.init(this)
            // 初始化Bugly
            initBugly()
            // 初始化UniqueIdentifierManager
            UniqueIdentifierManager.init()
            // 注册到微信
            WechatUtil.getIWxApi()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
