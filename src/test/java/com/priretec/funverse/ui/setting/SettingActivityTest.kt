package com.priretec.funverse.ui.setting

import android.view.View
import com.priretec.funverse.StandIns
import com.priretec.funverse.click
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.login.LoginActivity
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J7: log out from the settings screen (issue 8). */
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
        setting.shownDialog<CommonDialog>().click(R.id.tvBtnRight)
        assertFalse(UserManager.isLogin())
        assertEquals(LoginActivity::class.java.name, nextScreenName())
        assertTrue(setting.isFinishing)
    }

    @Test
    fun cancellingLogoutKeepsTheSession() {
        val setting = openSettings()
        setting.findViewById<View>(R.id.logoutButton).performClick()
        setting.shownDialog<CommonDialog>().click(R.id.tvBtnLeft)
        assertTrue(UserManager.isLogin())
        assertNull(nextScreenName(1))
        assertFalse(setting.isFinishing)
    }
}
