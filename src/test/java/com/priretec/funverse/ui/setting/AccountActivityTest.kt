/*
 * Walks account and security as settings opens it. openAccount optionally writes a phone onto seed
 * user 1 in the backend store, then logs in. openPasswordStep gets the SMS code the backend's
 * accounts recorded for that phone and types it in, and submit fills both password fields.
 * logsInWith logs out and tries a fresh login, so the tests prove a change or a deletion by what
 * the backend now accepts, not by screen state.
 */
package com.priretec.funverse.ui.setting

import android.view.View
import android.widget.EditText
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
import com.priretec.funverse.ui.login.LoginViewModel
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Account and security, change the login password after an SMS code, delete the account. */
@RunWith(RobolectricTestRunner::class)
class AccountActivityTest {
    @get:Rule
    val standIns = StandIns()

    /**
     * The same number seeds the user and keys the code lookups, so both must stay equal.
     */
    private val phone = "13900139000"

    /** Logged in as the seed user (with [phone] bound, when given), on account and security as settings opens it. */
    private fun openAccount(phone: String? = this.phone): AccountActivity {
        // A null phone leaves user 1 without a number, as in withoutABoundPhoneNoCodeIsSent.
        phone?.let { standIns.backend.store.update(standIns.backend.store.find("users", 1)!!, mapOf("phone" to it)) }
        logIn("demo@example.com", "demo1234")
        "/app/SettingActivity".navigation()
        startedScreen(SettingActivity::class.java).findViewById<View>(R.id.accountItem).performClick()
        return startedScreen(AccountActivity::class.java)
    }

    /** The password screen from account and security, past the SMS code step. */
    private fun openPasswordStep(): PasswordSettingActivity {
        openAccount().findViewById<View>(R.id.llPassword).performClick()
        val setting = startedScreen(PasswordSettingActivity::class.java)
        setting.findViewById<View>(R.id.q).performClick()
        // lastCode gives the newest code recorded for this number, so the test types the code
        // actually sent rather than a fixed one.
        assertTrue(waitFor { standIns.backend.accounts.lastCode(phone) != null })
        setting.findViewById<EditText>(R.id.e).setText(standIns.backend.accounts.lastCode(phone))
        setting.findViewById<View>(R.id.p).performClick()
        assertTrue(waitFor { setting.findViewById<View>(R.id.c).visibility == View.VISIBLE })
        assertEquals(View.GONE, setting.findViewById<View>(R.id.b).visibility)
        return setting
    }

    /**
     * confirm defaults to password; passing a different one exercises the mismatch check.
     */
    private fun PasswordSettingActivity.submit(password: String, confirm: String = password) {
        waitFor(1) { false } // the button takes one tap in half a second
        findViewById<EditText>(R.id.h).setText(password)
        findViewById<EditText>(R.id.g).setText(confirm)
        findViewById<View>(R.id.p).performClick()
    }

    /** Whether the backend takes [password] for the seed user now. */
    private fun logsInWith(password: String): Boolean {
        // Logging out first means isLogin reflects only this attempt; a false after waitFor(3)
        // counts as refused.
        UserManager.logout()
        LoginViewModel(RuntimeEnvironment.getApplication()).login("demo@example.com", password, null)
        return waitFor(3) { UserManager.isLogin() }
    }

    @Test
    fun theLoginPasswordChangesAfterTheSmsCode() {
        val setting = openPasswordStep()
        setting.submit("newpass99")
        assertTrue(waitFor { setting.isFinishing })
        assertTrue(logsInWith("newpass99"))
        // The old password must now be refused, not merely the new one accepted.
        assertFalse(logsInWith("demo1234"))
    }

    @Test
    fun aPasswordOutsideTheRulesIsRefusedOnTheScreen() {
        val setting = openPasswordStep()
        // "ab12" has 4 characters, outside 8-16. "abcdefgh" has 8 letters but no digit. The last
        // pair differ, and each gets its own toast.
        setting.submit("ab12")
        assertEquals("密码长度必须为8-16位", ShadowToast.getTextOfLatestToast())
        setting.submit("abcdefgh")
        assertEquals("密码必须同时包含字母和数字", ShadowToast.getTextOfLatestToast())
        setting.submit("newpass99", "newpass98")
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast())
        assertFalse(setting.isFinishing)
        // The old password still works, so none of the refused tries reached the backend.
        assertTrue(logsInWith("demo1234"))
    }

    @Test
    fun aWrongSmsCodeKeepsThePasswordStepHidden() {
        openAccount().findViewById<View>(R.id.llPassword).performClick()
        val setting = startedScreen(PasswordSettingActivity::class.java)
        setting.findViewById<View>(R.id.q).performClick()
        assertTrue(waitFor { standIns.backend.accounts.lastCode(phone) != null })
        // Picks a code that differs from the one sent: 000000, or 111111 if 000000 was sent.
        val wrong = if (standIns.backend.accounts.lastCode(phone) == "000000") "111111" else "000000"
        setting.findViewById<EditText>(R.id.e).setText(wrong)
        setting.findViewById<View>(R.id.p).performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" })
        assertEquals(View.GONE, setting.findViewById<View>(R.id.c).visibility)
        assertFalse(setting.isFinishing)
    }

    @Test
    fun withoutABoundPhoneNoCodeIsSent() {
        openAccount(phone = null).findViewById<View>(R.id.llPassword).performClick()
        val setting = startedScreen(PasswordSettingActivity::class.java)
        setting.findViewById<View>(R.id.q).performClick()
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast())
        assertTrue(setting.findViewById<View>(R.id.q).isEnabled)
        // An empty outbox shows no SMS was queued for a user without a phone.
        assertTrue(standIns.backend.accounts.outbox.isEmpty())
    }

    @Test
    fun deletingTheAccountLogsOutForGood() {
        openAccount().findViewById<View>(R.id.llDeleteAccount).performClick()
        val delete = startedScreen(DeleteAccountActivity::class.java)
        delete.findViewById<View>(R.id.tvDelete).performClick()
        delete.shownDialog<CommonDialog>().click(R.id.tvBtnRight)
        assertEquals(LoginActivity::class.java.name, nextScreenName())
        assertFalse(UserManager.isLogin())
        // The deleted account's old credentials are refused with the wrong-account toast.
        assertFalse(logsInWith("demo1234"))
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
    }
}
