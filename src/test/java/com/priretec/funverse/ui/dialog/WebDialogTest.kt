/*
 * Opens a WebDialog over AboutUsActivity through RouterManager.routerPare, using an app link that
 * carries an encoded URL and a dialogId. It then checks that the dialog's WebBaseFragment loads
 * that page. It also checks that the dialog closes only on a closeWebDialog event whose payload
 * equals its own dialogId.
 */
package com.priretec.funverse.ui.dialog

import android.net.Uri
import android.webkit.WebView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.StandIns
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.RouterManager
import com.priretec.funverse.shownDialog
import com.priretec.funverse.ui.setting.AboutUsActivity
import com.priretec.funverse.waitFor
import com.xy.xframework.web.WebBaseFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An H5 page in a dialog, opened by an app link (`smvideo://app/WebDialog?url=...`) as a
 * view bound with `setClickToRouter` opens it; it closes on the close event carrying its dialogId.
 */
@RunWith(RobolectricTestRunner::class)
class WebDialogTest {
    @get:Rule
    val standIns = StandIns()

    @Test
    fun linkOpensThePageInADialogThatClosesOnItsOwnCloseEvent() {
        val screen = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // trimEnd avoids a double slash when the custom domain ends with one. The URL is encoded
        // so that its own separators stay inside the url parameter.
        val url = DataStoreManager.customDomain.trimEnd('/') + "/pages/pop"
        RouterManager.routerPare("smvideo://app/WebDialog?url=${Uri.encode(url)}&dialogId=pop-1")

        val dialog = screen.shownDialog<WebDialog>()
        // This is a lambda rather than a value because the web fragment and its WebView appear
        // only after the dialog is set up, and each call looks them up afresh.
        val web = { dialog.childFragmentManager.fragments.filterIsInstance<WebBaseFragment>().firstOrNull()?.webView?.view as WebView? }
        assertTrue(waitFor(3) { web()?.let { shadowOf(it).lastLoadedUrl } != null })
        // The loaded URL has a query after the path, so the page is loaded with parameters added
        // to the given URL.
        assertTrue(shadowOf(web()).lastLoadedUrl.contains("/pages/pop?"))

        // A close event for another id, pop-2, must leave this dialog added.
        LiveEventBus.get("closeWebDialog", String::class.java).post("pop-2")
        waitFor(1) { false }
        assertTrue(dialog.isAdded)
        LiveEventBus.get("closeWebDialog", String::class.java).post("pop-1")
        assertTrue(waitFor(2) { !dialog.isAdded })
    }
}
