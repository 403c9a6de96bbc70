/*
 * Routes events sent from a web page to native handlers, keyed by the event id string. Only the
 * "appInfo" and "notificationsEnabled" events return a string to the caller; every other branch
 * returns null. Most branches start their work on a new main-thread coroutine scope and return at
 * once. The app and device JSON, payment, routing, page refresh and notification-settings handlers
 * read shared app state from MyApplication.instance, UserManager and ActivityManager.
 */
package com.priretec.funverse.manager

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.toJsonObjectOrNull
import com.xy.common.ext.toJsonString
import com.xy.xframework.bean.WebEvent
import com.xy.xframework.extensions.pxToDp
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.statusBar.StatusBarUtil
import com.priretec.funverse.MyApplication
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.PayInfoBean
import com.priretec.funverse.ext.debugLog
import com.priretec.funverse.ext.launchCatch
import com.priretec.funverse.ext.navigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.ToastHelper

object WebEventManager {
    //处理H5发来的事件，部分事件将结果返回给H5
    fun receiveWebData(webEvent: WebEvent): String? {
        // Only exceptions thrown while dispatching are printed here, and the method then returns
        // null. Work started with launchCatch runs later, so its failures never reach this catch.
        try {
            debugLog("mEventId: ${webEvent.mEventId}, mData=${webEvent.mData},currentThread:+${Thread.currentThread()}")
            // An unknown event id matches no branch and falls through to return null.
            when (webEvent.mEventId) {
                "appInfo" -> { //获取app信息
                    return appInfo()
                }

                "toast" -> { //Toast土司
                    CoroutineScope(Dispatchers.Main).launchCatch {
                        ToastHelper.show(webEvent.mData)
                    }
                }

                "isShowMainTab" -> {
                    // isShowMainTab starts its own main-thread coroutine, so it is called directly
                    // here.
                    isShowMainTab(webEvent)
                }

                "pay" -> {//支付
                    CoroutineScope(Dispatchers.Main).launchCatch {
                        pay(webEvent)
                    }
                }

                "paySuccessByWeb" -> {//web支付成功，发送通知
                    CoroutineScope(Dispatchers.Main).launchCatch {
                        LiveEventBus.get<String>("paySuccessByWeb").post("paySuccessByWeb")
                    }
                }

                "postPointInfo" -> {//埋点统计
                    CoroutineScope(Dispatchers.Main).launchCatch {
                        handlePoint(webEvent)
                    }
                }

                "refreshUserInfo" -> {//刷新用户信息
                    // Runs on the caller's thread, unlike the branches that wrap their work in a
                    // coroutine.
                    UserManager.requestUserInfo()
                }

                "authAli" -> {//支付宝授权
                    CoroutineScope(Dispatchers.Main).launchCatch {
                        authAli(webEvent)
                    }
                }

                "notificationsEnabled" -> {// 通知权限
                    // The Boolean is serialized with toJsonString. A settings screen may open as a
                    // side effect, but the result is still the state read before the user could
                    // change it.
                    return notificationsEnabled(webEvent).toJsonString()
                }

                "routerPath" -> {//router_path 跳转
                    CoroutineScope(Dispatchers.Main).launchCatch {
                        handleRouter(webEvent)
                    }
                }

                "refreshData" -> {//刷新当前页面数据
                    CoroutineScope(Dispatchers.Main).launchCatch {
                        refreshData(webEvent)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun appInfo(): String { //获取app信息
        val jsonObject = JSONObject()
        jsonObject["appKey"] = XBaseConfig.appKey
        jsonObject["appPackage"] = XBaseConfig.appPackage
        jsonObject["platform"] = "android"
        jsonObject["clientSystemVersion"] = DeviceInfo.getOsVersion()
        jsonObject["appVersion"] = XBaseConfig.appVersion
        jsonObject["channel"] = AppManager.getTrackChannel()
        jsonObject["clientChannel"] = AppManager.getChannel()
        // Always true, whatever the build.
        jsonObject["isReleasePackage"] = true
        jsonObject["statusBarHeight"] =
            StatusBarUtil.getStatusBarHeight(MyApplication.instance).pxToDp()
        // Device and user fields are added only after the first rule has been agreed to. Otherwise
        // the JSON holds just the nine base keys above.
        if (DataStoreManager.isAgreeFirstRule) {
            jsonObject["deviceId"] = DeviceInfo.getDeviceId(MyApplication.instance)
            jsonObject["model"] = DeviceInfo.getModel()
            jsonObject["brand"] = DeviceInfo.getBrand()
            jsonObject["sysVersion"] = DeviceInfo.getOsVersion()
            jsonObject["uaUserId"] = UserManager.getUserId()
            // A logged-out user gets the literal "anonymous" instead of a token.
            jsonObject["Authorization"] =
                if (UserManager.isLogin()) UserManager.userToken else "anonymous"
        }
        return jsonObject.toJSONString()
    }

    private fun pay(webEvent: WebEvent) { // 支付
        // Returns without paying if the web activity is null or is not an AppCompatActivity.
        val activity = webEvent.webActivity as? AppCompatActivity ?: return
        // If mData is null, payInfo is null and that null is passed to startPay as is.
        val payInfo = webEvent.mData?.let { JSON.parseObject(it, PayInfoBean::class.java) }
        // On success the toast shows the success text; on failure it shows the returned message,
        // or the fallback text when the message is null.
        PayManager.startPay(activity, payInfo) { success, message ->
            ToastHelper.show(if (success) "支付成功" else message ?: "支付未完成")
        }
    }

    private fun authAli(webEvent: WebEvent) {

    }

    private fun isShowMainTab(webEvent: WebEvent) {
        CoroutineScope(Dispatchers.Main).launchCatch {
            // Posts the raw mData string, which may be null, to subscribers of "isShowMainTab".
            LiveEventBus.get("isShowMainTab", String::class.java).post(webEvent.mData)
        }
    }

    private fun handleRouter(webEvent: WebEvent) { // router_path 跳转
        try {
            // Null or empty data is ignored, so no navigation happens.
            if (!webEvent.mData.isNullOrEmpty()) {
                webEvent.mData?.navigation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handlePoint(webEvent: WebEvent) { // 埋点统计
        try {
            if (!webEvent.mData.isNullOrEmpty()) {
                val toJsonObject = webEvent.mData?.toJsonObjectOrNull()
                val eventKey = toJsonObject?.getString("eventName")
                val eventData = toJsonObject?.getString("eventData")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun refreshData(webEvent: WebEvent) {
        // Only the current activity is refreshed, and only if it is an MBBaseActivity; any other
        // activity is left alone.
        val currentActivity = ActivityManager.getCurrentActivity()
        if (currentActivity is MBBaseActivity<*, *>) {
            CoroutineScope(Dispatchers.Main).launchCatch {
                currentActivity.refreshData()
            }
        }
    }

    fun notificationsEnabled(webEvent: WebEvent): Boolean {
        val areNotificationsEnabled =
            NotificationManagerCompat.from(MyApplication.instance).areNotificationsEnabled()
        // A settings screen is opened only when notifications are off.
        if (!areNotificationsEnabled) {
            val intent = Intent()
            try {
                // First attempt: the app's own notification settings page, with the package name
                // and uid added as extras.
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(
                    Settings.EXTRA_APP_PACKAGE, MyApplication.instance.packageName
                )
                intent.putExtra(
                    "app_uid", MyApplication.instance.applicationInfo.uid
                )
                webEvent.webActivity?.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // Fallback if the first startActivity throws. The same intent is reused, switched
                // to the app details page with a package URI; extras from the first attempt stay
                // on it. If webActivity is null, neither attempt opens anything.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.putExtra("package", MyApplication.instance.packageName)
                intent.data = Uri.fromParts("package", MyApplication.instance.packageName, null)
                webEvent.webActivity?.startActivity(intent)
            }
        }
        // Returns the value read before any settings screen was opened.
        return areNotificationsEnabled
    }
}
