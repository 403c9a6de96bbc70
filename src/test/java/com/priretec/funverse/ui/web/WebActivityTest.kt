/*
 * Opens the web page by route with a url and a dialogId, then checks what the WebView loaded and
 * how the page reacts to close events and to the permission prompt. Whether the prompt appears
 * depends on whether the storage permission was granted beforehand.
 */
package com.priretec.funverse.ui.web

import android.Manifest
import android.webkit.WebView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.StandIns
import com.priretec.funverse.click
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.permission.PermissionPreviewDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web page opened by route `/app/WebActivity`, which asks for the media permission first. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @get:Rule
    val standIns = StandIns()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun openPage(): WebActivity {
        // trimEnd drops any trailing slash on the configured domain so the path joins without a
        // double slash.
        val url = DataStoreManager.customDomain.trimEnd('/') + "/pages/activity"
        "/app/WebActivity".withParams("url", url).withParams("dialogId", "page-1").navigation()
        return startedScreen(WebActivity::class.java)
    }

    @Test
    fun pageLoadsItsUrlAndClosesOnlyOnItsOwnCloseEvent() {
        // Granting storage up front keeps the permission dialog out of the way; the refusal test
        // leaves it ungranted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val page = openPage()
        val web = page.findViewById<WebView>(com.xy.xframework.R.id.mWebView)
        assertTrue(waitFor(3) { shadowOf(web).lastLoadedUrl != null })
        val loaded = shadowOf(web).lastLoadedUrl
        // The url is passed as the failure message. It must carry a query that includes
        // platform=android.
        assertTrue(loaded, loaded.contains("/pages/activity?") && loaded.contains("platform=android"))

        // A close event naming another dialogId is ignored; only page-1, the id given at opening,
        // finishes this page.
        LiveEventBus.get("closeWebActivity", String::class.java).post("page-2")
        waitFor(1) { false }
        assertFalse(page.isFinishing)
        LiveEventBus.get("closeWebActivity", String::class.java).post("page-1")
        assertTrue(waitFor(2) { page.isFinishing })
    }

    @Test
    fun refusingTheMediaPermissionClosesThePage() {
        val page = openPage()
        page.shownDialog<PermissionPreviewDialog>().click(R.id.clRefuse)
        assertTrue(waitFor(2) { page.isFinishing })
    }
}
