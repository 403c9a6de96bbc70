/*
 * Resolves the channel strings used for distribution and tracking, launches or restarts the app,
 * brings its task forward, and reads the page code of the screen now shown. getChannel builds on
 * getOriginalChannel, and getTrackChannel falls back to getChannel only when both stored track
 * channels are blank. Both restart paths end by killing the current process, so no code after the
 * call runs.
 */
package com.priretec.funverse.manager

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Process
import com.xmxyxl.funverse.R
import com.xy.common.utils.DeviceUtils
import com.xy.xframework.base.IActivityPoint
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.extensions.getManifestString
import com.xy.xframework.lifecycle.ActivityManager
import com.priretec.funverse.base.MBBaseFragment
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ui.main.MainActivity
import com.priretec.funverse.ui.splash.SplashActivity
import unnamed.ChannelResolver

object AppManager {
    val appKey get() = "YOUR_APP_KEY"
    val appSecret get() = "YOUR_APP_SECRET"

    private fun getDefaultChannel(): String {
        return XBaseApplication.application.getManifestString("UMENG_CHANNEL")
    }

    private fun getOriginalChannel(): String {
        // In developer mode a non-blank custom channel wins; otherwise ChannelResolver decides,
        // and a null result becomes "".
        if (DataStoreManager.isDeveloperModel) {
            val customChannel = DataStoreManager.customChannel
            if (customChannel.isNotBlank()) {
                return customChannel
            }
        }
        return ChannelResolver.resolveChannel(XBaseApplication.application) ?: ""
    }

    /**
     * 获取应用名称
     */
    fun getAppName(context: Context?): String {
        return context?.getString(R.string.app_name) ?: "燃渊"
    }

    /**
     * 获取渠道
     */
    fun getChannel(): String {
        // Removes every occurrence, not just a suffix: "abc_shop" gives "abc".
        return getOriginalChannel().replace("_shop", "")
    }

    /**
     * 获取上报渠道：自定义上报渠道、已保存的上报渠道、默认渠道依次取第一个非空值
     */
    fun getTrackChannel(): String {
        val customChannel = DataStoreManager.customTrackChannel
        // Example: custom "" and saved "x" give "x"; both blank give getChannel().
        val defaultChannel = customChannel.ifBlank { DataStoreManager.trackChannel }
        return defaultChannel.ifBlank { getChannel() }
    }


    fun launchApp(context: Context, packageName: String) {
        // The launch intent is null when the package has no launcher activity; the flags are then
        // skipped and the return stops before startActivity.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName).apply {
            this?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // 添加启动标记
            this?.putExtra("REBOOT", "reboot")
        }
        context.startActivity(intent ?: return)
    }

    fun moveTaskToFront(context: Context) {
        try {
            // 唤醒并解锁屏幕
            DeviceUtils.wakeUpAndUnlock(context)
            // When this reports false, the splash route opens instead; exceptions are only
            // printed, so callers see no failure.
            if (!DeviceUtils.moveTaskToFront(context)) {
                "/app/SplashActivity".navigation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 通过 AlarmManager 延迟重新启动应用，并杀死当前进程
     * @param context 上下文
     */
    fun restartApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName).apply {
            this?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // 添加启动标记
            this?.putExtra("REBOOT", "reboot")
        }

        // 创建延迟重启的 PendingIntent
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )

        // 设置 AlarmManager 在延迟后触发
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // 设置延迟重启，单位毫秒
        val timeInMillis = System.currentTimeMillis() + 1000
        // The process dies right after this, so the alarm about 1000 ms later is what relaunches
        // the app.
        alarmManager.set(AlarmManager.RTC, timeInMillis, pendingIntent)

        // 杀死当前进程
        Process.killProcess(Process.myPid())
    }

    fun restartAppNow(context: Context) {
        // Unlike restartApp, starts SplashActivity at once in a fresh task, with no delay.
        val intent = Intent(context, SplashActivity::class.java).apply {
            // 清空当前任务栈，启动 SplashActivity
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }
        context.startActivity(intent)
        // 杀死当前进程
        Process.killProcess(Process.myPid())
    }


    /**
     * MainActivity defers to its shown fragment; a missing fragment, one that is not an
     * MBBaseFragment, or an activity without IActivityPoint yields "".
     */
    val activityPageCode: String
        get() {
            val activity = ActivityManager.currentActivity
            if (activity is IActivityPoint) {
                return if (activity is MainActivity) {
                    val fragment = activity.getCurrentFragment() as? MBBaseFragment<*, *>
                    fragment?.getPageCode() ?: ""
                } else {
                    activity.getPageCode()
                }
            } else {
                return ""
            }
        }


}
