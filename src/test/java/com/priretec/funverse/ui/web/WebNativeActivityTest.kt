package com.priretec.funverse.ui.web

import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.priretec.funverse.StandIns
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.ui.setting.SettingActivity
import com.priretec.funverse.waitFor
import com.xy.xframework.R
import com.xy.xframework.web.WebViewJS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * An H5 page opened by its route, and the page's calls into the app through the bridge
 * object `jsObj` (WebViewJS → MyApplication.webEvent → WebEventManager), as its script makes them
 * (there is no JS engine here, so the bridge's @JavascriptInterface method is called directly).
 */
@RunWith(RobolectricTestRunner::class)
class WebNativeActivityTest {
    @get:Rule
    val standIns = StandIns()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the page as MyDiamondActivity's "钻石说明" does: by route, with title and url. */
    private fun openPage(url: String): WebView {
        "/app/WebNativeActivity".withParams("title", "钻石说明").withParams("url", url).navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebNativeActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(WebNativeActivity::class.java, intent).setup().get()
        return page.findViewById(R.id.mWebView)
    }

    private fun WebView.bridge() = shadowOf(this).getJavascriptInterface("jsObj") as WebViewJS

    @Test
    fun pageLoadsItsUrlAndTheBridgeAnswersToastsAndOpensRoutes() {
        val url = DataStoreManager.customDomain.trimEnd('/') + "/pages/diamonds"
        val web = openPage(url)
        val loaded = shadowOf(web).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("$url?") && loaded.contains("platform=android"))

        val bridge = web.bridge()
        val info = JSON.parseObject(bridge.postMessage("appInfo", null))
        assertEquals("android", info.getString("platform"))
        assertEquals(app.packageName, info.getString("appPackage"))

        assertEquals("", bridge.postMessage("toast", "已复制"))
        assertTrue(waitFor(3) { ShadowToast.getTextOfLatestToast() == "已复制" })

        bridge.postMessage("routerPath", "/app/SettingActivity")
        assertTrue(waitFor(3) { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(SettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** The device and user fields go to the page only after the privacy consent. */
    @Test
    fun appInfoGivesDeviceAndUserFieldsOnlyAfterConsent() {
        val bridge = openPage(DataStoreManager.customDomain.trimEnd('/') + "/pages/privacy").bridge()
        val before = JSON.parseObject(bridge.postMessage("appInfo", null))
        assertFalse(before.containsKey("deviceId"))
        assertFalse(before.containsKey("Authorization"))

        DataStoreManager.isAgreeFirstRule = true
        val after = JSON.parseObject(bridge.postMessage("appInfo", null))
        assertTrue(after.containsKey("deviceId"))
        assertEquals("anonymous", after.getString("Authorization"))
    }

    /** The page changed the user's profile: its refreshUserInfo event takes the user from the backend and keeps it. */
    @Test
    fun refreshUserInfoKeepsTheUserTheBackendHas() {
        logIn("demo@example.com", "demo1234")
        val bridge = openPage(DataStoreManager.customDomain.trimEnd('/') + "/pages/profile").bridge()
        standIns.backend.store.find("users", 1)!!["wx_nick_name"] = "林小满"
        bridge.postMessage("refreshUserInfo", null)
        assertTrue(waitFor { UserManager.userInfo.wx_nick_name == "林小满" })
        UserManager.cacheUserInfo = null // the stored copy, as the next start reads it
        assertEquals("林小满", UserManager.userInfo.wx_nick_name)
        assertTrue(UserManager.isLogin())
    }

    /** The page's pay event pays through the app's payment; no payment app is here, so it ends unpaid. */
    @Test
    fun payHandsThePagesOrderToThePayment() {
        val bridge = openPage(DataStoreManager.customDomain.trimEnd('/') + "/pages/diamonds").bridge()
        bridge.postMessage("pay", """{"order_id":"7","pay_type":"7","appid":"wx-app"}""")
        assertTrue(waitFor(3) { ShadowToast.getTextOfLatestToast() == "请先安装微信" })
    }
}
