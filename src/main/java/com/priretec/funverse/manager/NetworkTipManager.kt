/*
 * Warns the user when the active network is cellular-only, using a CommonDialog that offers to
 * open Wi-Fi settings or to continue. checkAndShowMobileDataDialog first checks that the activity
 * can host a dialog, then calls isMobileData, then applies a throttle kept in the object's two
 * fields. If all three pass, it shows the dialog, and the dialog's button callback goes through
 * openWifiOrContinue. Every path that skips the dialog or fails to show it runs onContinue at
 * once.
 */
package com.priretec.funverse.manager

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.util.TimeUtil

object NetworkTipManager {

    /**
     * Epoch millis of the last prompt. Because it lives on a singleton object, the throttle
     * applies to every caller in the process.
     */
    private var lastPromptTime = 0L
    private var hasPromptedInCurrentSession = false

    // mode 1 opens the Wi-Fi settings, any other button continues
    private fun openWifiOrContinue(
        activity: FragmentActivity,
        onContinue: (() -> Unit)?,
        mode: Int
    ) {
        // On mode 1 onContinue is not invoked, so the caller's continuation does not run on this
        // path.
        if (mode == 1) {
            try {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                activity.startActivity(intent)
            } catch (e: Exception) {
                // Falls back to the general wireless settings screen if the Wi-Fi settings
                // activity cannot be started; a second failure is only logged.
                try {
                    val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                    activity.startActivity(intent)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        } else {
            onContinue?.invoke()
        }
    }

    fun checkAndShowMobileDataDialog(
        activity: FragmentActivity?,
        forceShow: Boolean = false,
        onContinue: (() -> Unit)? = null
    ): Boolean {
        // A missing or closing activity cannot host the dialog, so the caller proceeds at once,
        // and false reports that no dialog was shown.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            onContinue?.invoke()
            return false
        }

        if (!isMobileData(activity)) {
            onContinue?.invoke()
            return false
        }

        // Skips the prompt when one was already shown and TimeUtil.isToday accepts lastPromptTime.
        // forceShow bypasses only this check; the activity and network checks still apply.
        if (!forceShow && hasPromptedInCurrentSession && TimeUtil.isToday(lastPromptTime)) {
            onContinue?.invoke()
            return false
        }

        // Both fields are set before show, so the prompt counts as shown even if creating or
        // showing the dialog throws.
        lastPromptTime = System.currentTimeMillis()
        hasPromptedInCurrentSession = true

        try {
            val dialog = CommonDialog.newInstance(
                "流量使用提醒",
                "检测到您当前正在使用移动蜂窝网络。<br>应用包含AI音视频互动等功能，建议连接 Wi-Fi 以节省流量。",
                "继续使用",
                "去连接Wi-Fi",
                true
            )
            dialog.setBtnBlock { mode -> openWifiOrContinue(activity, onContinue, mode) }

            // Returns true as soon as show is requested; onContinue then waits for a button press.
            dialog.show(activity.supportFragmentManager, "MobileDataWarningDialog")
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            onContinue?.invoke()
            return false
        }
    }

    /**
     * Returns false for a null context, or when the service, the active network or its
     * capabilities are unavailable, or when any call throws.
     */
    fun isMobileData(context: Context?): Boolean {
        if (context == null) return false
        return try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return false
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

            // The network counts as mobile only if cellular is present and neither Wi-Fi nor
            // Ethernet is. For example, a network reporting both cellular and Wi-Fi gives false.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                    !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                    !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
