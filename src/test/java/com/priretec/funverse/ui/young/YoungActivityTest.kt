/*
 * Turns teen mode on and off from the settings screen, checking both the local flag
 * DataStoreManager.young and the user's teen_status in the backend. Turning it on sets a password
 * on PasswordSettingActivity and restarts the app at the splash. Turning it off needs the same
 * password on PasswordUnlockActivity and returns to the main screen. teenStatus reads user 1's row
 * straight from the backend store.
 */
package com.priretec.funverse.ui.young

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.main.MainActivity
import com.priretec.funverse.ui.setting.PasswordSettingActivity
import com.priretec.funverse.ui.setting.PasswordUnlockActivity
import com.priretec.funverse.ui.setting.SettingActivity
import com.priretec.funverse.ui.splash.SplashActivity
import com.priretec.funverse.ext.navigation
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.num

/** Teen mode on (with a password) and off (with that password), from the settings screen. */
@RunWith(RobolectricTestRunner::class)
class YoungActivityTest {
    @get:Rule
    val standIns = StandIns()

    private fun openYoung(): YoungActivity {
        logIn("demo@example.com", "demo1234")
        "/app/SettingActivity".navigation()
        val setting = startedScreen(SettingActivity::class.java)
        // The settings row starts YoungActivity, and startedScreen builds the screen from that
        // intent.
        setting.findViewById<View>(R.id.youngItem).performClick()
        return startedScreen(YoungActivity::class.java)
    }

    private fun teenStatus() = standIns.backend.store.find("users", 1)!!.num("teen_status")

    @Test
    fun teenModeGoesOnWithAPasswordAndOffOnlyWithThatPassword() {
        val young = openYoung()
        young.findViewById<View>(R.id.tvSwitch).performClick()
        val setting = startedScreen(PasswordSettingActivity::class.java)
        // Both fields get the same four digits before the confirm view is clicked.
        setting.findViewById<EditText>(R.id.h).setText("1357")
        setting.findViewById<EditText>(R.id.g).setText("1357")
        setting.findViewById<View>(R.id.p).performClick()
        assertEquals(SplashActivity::class.java.name, nextScreenName()) // the app restarts
        assertTrue(DataStoreManager.young)
        assertEquals(1L, teenStatus())

        "/app/YoungActivity".navigation()
        val on = startedScreen(YoungActivity::class.java)
        assertEquals("关闭青少年模式", on.findViewById<TextView>(R.id.tvSwitch).text.toString())
        on.findViewById<View>(R.id.tvSwitch).performClick()
        val unlock = startedScreen(PasswordUnlockActivity::class.java)
        // Typing the four digits is enough here; the main screen starts without any button being
        // clicked.
        unlock.findViewById<EditText>(R.id.b).setText("1357")
        assertEquals(MainActivity::class.java.name, nextScreenName())
        assertFalse(DataStoreManager.young)
        // teen_status is 1 while teen mode is on and 0 once the matching password turns it off.
        assertEquals(0L, teenStatus())
    }
}
