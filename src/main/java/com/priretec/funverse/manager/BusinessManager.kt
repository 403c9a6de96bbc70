/*
 * Opens a router URL either as a WebDialog or through navigation, keeping at most one live dialog
 * per URL. webDialogMap holds weak references keyed by URL. showUniqueDialog dismisses any earlier
 * dialog for the same URL before showing a new one, and the new dialog's listener removes its
 * entry on dismissal. The caller's dismiss callback then runs on the main thread after a 1000 ms
 * delay.
 */
package com.priretec.funverse.manager

import com.alibaba.android.arouter.facade.Postcard
import com.xy.xframework.lifecycle.ActivityManager
import com.priretec.funverse.base.MBBaseDialogFragment
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.launchMainCatch
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.ui.dialog.WebDialog
import com.priretec.funverse.ui.web.WebNativeActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import java.lang.ref.WeakReference

object BusinessManager {
    /**
     * Weak references let dismissed dialogs be collected even if their entry lingers.
     */
    var webDialogMap = mutableMapOf<String, WeakReference<WebDialog>>()
     fun dismissUniqueDialog(routerUrl: String?){
        routerUrl?.let {
            if (it.contains("/app/WebDialog")){
                // Only URLs containing "/app/WebDialog" are looked up.
                webDialogMap[it]?.get()?.dismiss()
            }
        }
    }

    fun showUniqueDialog(routerUrl: String?, dismiss: (() -> Unit)? = null): WebDialog? {
        // With no URL, nothing opens and dismiss runs at once.
        if (isNull(routerUrl)) {
            dismiss?.invoke()
            return null
        }
        if (routerUrl!!.contains("/app/WebNativeActivity")){
            // Opening is skipped while a WebNativeActivity is already current.
            if (ActivityManager.currentActivity is WebNativeActivity){
                return null
            }
        }
        webDialogMap[routerUrl]?.get()?.run {
            // The listener is cleared first, so the old dialog neither removes this URL's entry
            // nor runs its caller's callback.
            onDismissListener = null
            dismiss()
        }
        if (routerUrl.contains("/app/WebDialog")) {
            val webDialog = WebDialog(routerUrl)
            webDialog.show()
            webDialogMap[routerUrl] = WeakReference(webDialog)
            webDialog.onDismissListener = object : MBBaseDialogFragment.DismissListener {

                override fun onDismiss(dialog: MBBaseDialogFragment<*, *>) {
                    if (dialog is WebDialog) {
                        // The entry is removed by the dialog's own URL, falling back to the URL it
                        // was shown with.
                        webDialogMap.remove(dialog.getRouterUrl() ?: routerUrl)
                    } else {
                        webDialogMap.remove(routerUrl)
                    }
                    GlobalScope.launchMainCatch {
                        delay(1000)
                        dismiss?.invoke()
                    }
                }
            }
            return webDialog
        } else {
            routerUrl.navigation()
        }
        // On the navigation path, this returns whatever dialog is still recorded for the URL, or
        // null.
        return webDialogMap[routerUrl]?.get()
    }


    /**
     * Adds a trackFrom parameter to the link; a null link gives null.
     */
    fun trackFromUrl(linkUrl: String?, trackFrom: String): Postcard? {
        return linkUrl?.withParams("trackFrom", trackFrom)
    }
}
