/*
 * Fills the UpdateAppUtils singleton from an AppUpdateBean and decides whether to return an
 * UpdateAppDialog. While a download is running it only shows a toast and returns null. Otherwise
 * it sets the apk URL, title, content and custom layout, and turns force on when upgradeMode is 2.
 * A dialog comes back when isShow is true, when the config asks for always, this-time or forced
 * display, or when this server version has not been asked about yet. A null result means there is
 * nothing to show.
 */
package com.priretec.funverse.util

import com.xmxyxl.funverse.R
import com.priretec.funverse.bean.AppUpdateBean
import com.priretec.funverse.ext.debugLog
import com.priretec.funverse.ui.dialog.UpdateAppDialog
import extension.globalContext
import model.UiConfig
import model.UpdateConfig
import unnamed.ToastHelper
import update.DownloadAppUtils
import update.UpdateAppUtils
import util.SPUtil

object AppUpdateUtil {

    /**
     * isShow is nullable; only true skips the checks, while null and false both go through them.
     */
    fun getUpdateDialog(appUpdateBean: AppUpdateBean, isShow: Boolean? = false): UpdateAppDialog? {
        var showDialog: UpdateAppDialog? = null
        debugLog("getUpdateDialog")
        if (DownloadAppUtils.isDownloading()) {
            ToastHelper.i("更新中")
            return null
        }
        val updateConfig = UpdateConfig()
        updateConfig.alwaysShowDownLoadDialog = true
        // 设置是否强制更新
        updateConfig.force = appUpdateBean.upgradeMode == 2
        // The server's version name is part of the "asked once" key below.
        updateConfig.serverVersionName = appUpdateBean.appVersion ?: ""
        //更新弹窗UI配置,使用自定义弹窗
        val uiConfig = UiConfig()
        uiConfig.uiType = "CUSTOM"
        uiConfig.customLayoutId = R.layout.dialog_new_version
        // The chain must run before the reads below, because getUpdateInfo().config returns what
        // was set here.
        UpdateAppUtils
            .getInstance()
            .apkUrl(appUpdateBean.upgradeFileUrl ?: "")
            .updateTitle(appUpdateBean.upgradeTitle ?: "")
            .updateContent(appUpdateBean.upgradeContent ?: "")
            .updateConfig(updateConfig)
            .uiConfig(uiConfig)

        if (isShow == true) {
            showDialog = UpdateAppDialog(appUpdateBean)
        } else {
            // The key is the package name joined to the server version. For example, "com.x" and
            // "2.0" give "com.x2.0", so each new version gets its own flag.
            val lkey =
                (globalContext()?.packageName ?: "") + UpdateAppUtils.getUpdateInfo().config.serverVersionName
            val mustShow =
                UpdateAppUtils.getUpdateInfo().config.alwaysShow || UpdateAppUtils.getUpdateInfo().config.thisTimeShow || UpdateAppUtils.getUpdateInfo().config.force
            if (mustShow) {
                showDialog = UpdateAppDialog(appUpdateBean)
            } else {
                if (!mustShow && !SPUtil.getBoolean(lkey, false)) {
                    // 否则提醒一次
                    showDialog = UpdateAppDialog(appUpdateBean)
                }
            }
            // 记录已询问当前版本
            SPUtil.putBase(lkey, true)
        }
        return showDialog
    }
}
