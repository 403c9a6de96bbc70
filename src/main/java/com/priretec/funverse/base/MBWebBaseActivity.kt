/*
 * Web activity that shows a loading dialog it creates once and reuses.
 */
package com.priretec.funverse.base

import android.content.DialogInterface
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import com.xy.xframework.web.WebBaseNativeActivity

abstract class MBWebBaseActivity : WebBaseNativeActivity() {
    override fun showLoading(title: String?, isCancelable: Boolean, isCancelOutside: Boolean, onCancelListener: DialogInterface.OnCancelListener?) {
        // A destroyed activity shows nothing.
        if (isDestroyed) return
        // The dialog is created lazily with the first caller's title, so a title passed on a later
        // call is not applied; the cancel settings and listener are updated on every call.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogProvider.createLoadingDialog(this, title)
        }
        loadingDialog?.setCancelable(isCancelable)
        loadingDialog?.setCanceledOnTouchOutside(isCancelOutside)
        loadingDialog?.setOnCancelListener(onCancelListener)
        loadingDialog?.show()
    }
}
