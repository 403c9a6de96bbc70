/*
 * Tests the settings screen, which each test reaches through openSettings after login. Two tests
 * go through the logout CommonDialog, one confirming and one cancelling. One walks the hub: the
 * auto-connect switch, then the account, permissions, about-us and noise rows, each starting its
 * page. Two tests send or refuse a complaint from NoiseActivity, which reaches the backend's
 * reports table under /mini/feedback, like other feedback.
 */
package com.priretec.funverse.ui.setting

import android.Manifest
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps.texts
import com.priretec.funverse.click
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.InitManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.login.LoginActivity
import com.priretec.funverse.ui.web.WebNativeActivity
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Log out from the settings screen; the settings hub and its pages. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @get:Rule
    val standIns = StandIns()

    /** Logged in, on the settings screen as the side menu opens it. */
    private fun openSettings(): SettingActivity {
        logIn("demo@example.com", "demo1234")
        "/app/SettingActivity".navigation()
        return startedScreen(SettingActivity::class.java)
    }

    @Test
    fun confirmingLogoutLogsOutAndOpensLogin() {
        val setting = openSettings()
        setting.findViewById<View>(R.id.logoutButton).performClick()
        // The right button confirms: the session ends, login is started and settings finishes.
        setting.shownDialog<CommonDialog>().click(R.id.tvBtnRight)
        assertFalse(UserManager.isLogin())
        assertEquals(LoginActivity::class.java.name, nextScreenName())
        assertTrue(setting.isFinishing)
    }

    @Test
    fun cancellingLogoutKeepsTheSession() {
        val setting = openSettings()
        setting.findViewById<View>(R.id.logoutButton).performClick()
        // The left button cancels, so nothing is started and both the session and the screen
        // remain.
        setting.shownDialog<CommonDialog>().click(R.id.tvBtnLeft)
        assertTrue(UserManager.isLogin())
        assertNull(nextScreenName(1))
        assertFalse(setting.isFinishing)
    }

    @Test
    fun theHubOpensItsPagesAndKeepsAutoConnect() {
        val setting = openSettings()
        // The switch starts checked. One click writes false to DataStoreManager.autoConnect, and a
        // freshly opened settings screen reads it back as unchecked.
        assertTrue(setting.findViewById<CompoundButton>(R.id.autoConnectSwitch).isChecked)
        setting.findViewById<CompoundButton>(R.id.autoConnectSwitch).performClick()
        assertFalse(DataStoreManager.autoConnect)
        "/app/SettingActivity".navigation()
        assertFalse(startedScreen(SettingActivity::class.java).findViewById<CompoundButton>(R.id.autoConnectSwitch).isChecked)

        // The rows are clicked on the first settings instance, not on the one just opened.
        setting.findViewById<View>(R.id.accountItem).performClick()
        startedScreen(AccountActivity::class.java)
        // Only the microphone permission is granted, so the list shows both states: 已开启 for the
        // microphone and 去设置 for the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        setting.findViewById<View>(R.id.authConnectItem).performClick()
        val auth = texts(startedScreen(AuthConnectActivity::class.java).findViewById(R.id.recyclerView))
        // Each permission fills three texts in order: its name, its use and its state.
        assertEquals(listOf("麦克风", "用于语音聊天、录制声音", "已开启"), auth.take(3))
        assertEquals(listOf("相机", "用于拍照、扫码", "去设置"), auth.subList(3, 6))
        setting.findViewById<View>(R.id.aboutUsItem).performClick()
        val about = startedScreen(AboutUsActivity::class.java)
        assertTrue(about.findViewById<TextView>(R.id.tvVersion).text.startsWith("V"))
        // The config is fetched and its user_agreement_huawei value is awaited before the click,
        // so the agreement row has something to open in WebNativeActivity.
        InitManager.getConfig()
        assertTrue(waitFor { DataStoreManager.globalConfig.user_agreement_huawei != null })
        about.findViewById<View>(R.id.llUserAgreement).performClick()
        assertEquals(WebNativeActivity::class.java.name, nextScreenName())
        setting.findViewById<View>(R.id.noiseItem).performClick()
        startedScreen(NoiseActivity::class.java)
    }

    @Test
    fun aComplaintIsSentAsFeedback() {
        openSettings().findViewById<View>(R.id.noiseItem).performClick()
        val noise = startedScreen(NoiseActivity::class.java)
        // Among the noise page's list texts, only one counter contains a slash, and it reads 0 of
        // 4 before anything is added.
        assertEquals(listOf("0/4"), texts(noise.findViewById(R.id.recyclerView)).filter { it.contains("/") })
        noise.findViewById<EditText>(R.id.etContent).setText("有人发广告")
        noise.findViewById<EditText>(R.id.etContact).setText("demo@example.com")
        noise.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(waitFor { noise.isFinishing })
        assertEquals("提交成功，我们会尽快处理", ShadowToast.getTextOfLatestToast())
        val sent = standIns.backend.store.table("reports").single { it.getString("path") == "/mini/feedback" }
        // The complaint is sent with 【投诉与举报】 put in front of the typed content.
        assertEquals("【投诉与举报】有人发广告", sent.getJSONObject("body").getString("content"))
        assertEquals("demo@example.com", sent.getJSONObject("body").getString("email"))
    }

    @Test
    fun anEmptyComplaintIsNotSent() {
        openSettings().findViewById<View>(R.id.noiseItem).performClick()
        val noise = startedScreen(NoiseActivity::class.java)
        // Content made only of spaces is refused just like empty content.
        noise.findViewById<EditText>(R.id.etContent).setText("  ")
        noise.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("请描述您要投诉或举报的内容", ShadowToast.getTextOfLatestToast())
        waitFor(1) { false }
        assertTrue(standIns.backend.store.table("reports").none { it.getString("path") == "/mini/feedback" })
        assertFalse(noise.isFinishing)
    }
}
