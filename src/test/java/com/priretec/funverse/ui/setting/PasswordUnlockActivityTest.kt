/*
 * Tests the app-lock password from setting it to being asked for it. Every test first calls
 * setLockPassword, which logs in and saves a password on PasswordSettingActivity with type 2 and
 * action secondPassword. openUnlock then opens PasswordUnlockActivity with the same action, and
 * enter only types into its input, with no submit step. The tests cover a correct entry, the
 * lockout after six wrong tries that logs out to login, wrong tries dropping out of the count
 * after three minutes, MainActivity asking for the password on auto login and after the screen
 * went off, and asking for a new password after a lockout.
 */
package com.priretec.funverse.ui.setting

import android.app.Activity
import android.os.PowerManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.click
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.dialog.SelectActionDialog
import com.priretec.funverse.ui.login.LoginActivity
import com.priretec.funverse.ui.main.MainActivity
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app-lock password, set and then asked for as the main screen asks for it. */
@RunWith(RobolectricTestRunner::class)
class PasswordUnlockActivityTest {
    @get:Rule
    val standIns = StandIns()

    /** Logged in, with app-lock password [password] set on the screen the main screen opens for it. */
    private fun setLockPassword(password: String) {
        logIn("demo@example.com", "demo1234")
        "/app/PasswordSettingActivity".withParams("type", "2").withParams("action", "secondPassword").navigation()
        val setting = startedScreen(PasswordSettingActivity::class.java)
        // The same password goes into both EditTexts before the click, so the two entries match.
        setting.findViewById<EditText>(R.id.h).setText(password)
        setting.findViewById<EditText>(R.id.g).setText(password)
        setting.findViewById<View>(R.id.p).performClick()
        assertTrue(setting.isFinishing)
    }

    private fun openUnlock(): PasswordUnlockActivity {
        "/app/PasswordUnlockActivity".withParams("action", "secondPassword").navigation()
        return startedScreen(PasswordUnlockActivity::class.java)
    }

    /**
     * Setting the text alone leads to the check, which is why the tests never press anything after
     * it.
     */
    private fun PasswordUnlockActivity.enter(password: String) = findViewById<EditText>(R.id.b).setText(password)

    @Test
    fun rightPasswordUnlocks() {
        setLockPassword("2580")
        val unlock = openUnlock()
        unlock.enter("2580")
        assertTrue(unlock.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).resultCode)
        assertTrue(UserManager.isLogin())
    }

    @Test
    fun sixWrongTriesLogOutToLoginWithTheResetNotice() {
        setLockPassword("2580")
        val unlock = openUnlock()
        // According to the toast, five wrong tries leave one more, and the session survives until
        // the sixth.
        repeat(5) { unlock.enter("1111") }
        assertEquals("密码错误! 还剩1次尝试机会", ShadowToast.getTextOfLatestToast())
        assertTrue(UserManager.isLogin())
        unlock.enter("1111")
        // After the sixth wrong try, the input is disabled and a dialog offers the way out.
        assertFalse(unlock.findViewById<View>(R.id.b).isEnabled)

        unlock.shownDialog<SelectActionDialog>().click(R.id.tvAction)
        assertFalse(UserManager.isLogin())
        val login = startedScreen(LoginActivity::class.java)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.tvTip).visibility)
    }

    @Test
    fun wrongTriesOlderThanThreeMinutesNoLongerCount() {
        setLockPassword("2580")
        val unlock = openUnlock()
        repeat(5) { unlock.enter("1111") }
        // three minutes pass since the first wrong try (the window is kept as a stored time)
        DataStoreManager.passwordFirstFailTime -= 3 * 60 * 1000L
        // Because the stored first-fail time was moved back three minutes, this wrong try starts a
        // new count. The toast therefore reports five tries left instead of a lockout.
        unlock.enter("1111")
        assertEquals("密码错误! 还剩5次尝试机会", ShadowToast.getTextOfLatestToast())
        assertTrue(unlock.findViewById<View>(R.id.b).isEnabled)
        assertTrue(unlock.supportFragmentManager.fragments.none { it is SelectActionDialog })
        assertTrue(UserManager.isLogin())
    }

    @Test
    fun theMainScreenAsksForItOnAutoLoginAndAfterTheScreenWasOff() {
        setLockPassword("2580")
        "/app/MainActivity".withParams("auto_login", true).navigation()
        val main = WalletSteps.startedController(MainActivity::class.java)
        assertEquals(PasswordUnlockActivity::class.java.name, nextScreenName())

        val power = shadowOf(main.get().getSystemService(PowerManager::class.java))
        // A pause and resume with the screen on asks for nothing. Only a pause while the power
        // manager reports the screen off makes the next resume start the unlock screen again.
        main.pause().resume()
        assertNull(nextScreenName(1))
        power.turnScreenOn(false)
        main.pause()
        power.turnScreenOn(true)
        main.resume()
        assertEquals(PasswordUnlockActivity::class.java.name, nextScreenName())
    }

    @Test
    fun afterTheLockoutTheMainScreenAsksForANewPassword() {
        setLockPassword("2580")
        val unlock = openUnlock()
        repeat(6) { unlock.enter("1111") }
        unlock.shownDialog<SelectActionDialog>().click(R.id.tvAction)
        assertEquals(LoginActivity::class.java.name, nextScreenName())

        logIn("demo@example.com", "demo1234")
        "/app/MainActivity".navigation()
        WalletSteps.startedController(MainActivity::class.java)
        // After the lockout, logging in again and opening MainActivity starts
        // PasswordSettingActivity, whose title asks to set the second password anew.
        val setting = startedScreen(PasswordSettingActivity::class.java)
        assertEquals("设置二级密码", setting.findViewById<TextView>(R.id.r).text.toString())
    }
}
