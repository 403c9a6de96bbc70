/*
 * Runs the register and forgot-password flows of RegisterActivity, both reached through links on
 * the login screen. Each test asks for a code and reads the code the backend mailed from
 * standIns.backend.accounts. It types that code and fills in the rest only after the next step's
 * view turns visible. The helpers startedScreen, nextScreenName and waitFor carry the tests from
 * one screen to the next. The failing cases check that nothing is mailed, no screen is started and
 * the code step stays shown.
 */
package com.priretec.funverse.ui.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.startedScreen
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Register, or reset a forgotten password, with a mailed code, from the login screen. */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    @get:Rule
    val standIns = StandIns()

    /** The register screen as the login screen's "register" link opens it. */
    private fun openRegister(): RegisterActivity {
        // Each opener builds a fresh LoginActivity and clicks one of its links; the
        // RegisterActivity is then taken from what that click started, so it opens as the app
        // opens it.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.tvRegister).performClick()
        return startedScreen(RegisterActivity::class.java)
    }

    /** The reset screen as the login screen's "forgot password" link opens it, with [mail] typed as the account. */
    private fun openReset(mail: String): RegisterActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The account is typed before the click so the reset screen receives it;
        // forgottenPasswordIsResetWithTheMailedCode checks that it arrives in view e.
        login.findViewById<EditText>(R.id.etAccount).setText(mail)
        login.findViewById<View>(R.id.tvForget).performClick()
        return startedScreen(RegisterActivity::class.java)
    }

    private fun RegisterActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun RegisterActivity.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun newAccountRegistersWithTheMailedCodeAndCanLogIn() {
        val mail = "sun@example.com"
        val register = openRegister()
        register.type(R.id.e, mail)
        register.click(R.id.l)
        // The code is sent asynchronously, so the test waits until the backend holds one for this
        // address before reading it.
        assertTrue(waitFor { standIns.backend.accounts.lastCode(mail) != null })
        register.type(R.id.a, standIns.backend.accounts.lastCode(mail)!!)
        register.click(R.id.k)
        // View i turning visible marks that the code was accepted; only then are the remaining
        // views filled in.
        assertTrue(waitFor { register.findViewById<View>(R.id.i).visibility == View.VISIBLE })

        register.type(R.id.b, "Sunny")
        register.type(R.id.c, "sun12345")
        register.type(R.id.d, "sun12345")
        register.click(R.id.j)
        assertEquals(LoginActivity::class.java.name, nextScreenName())
        assertTrue(register.isFinishing)

        // Logging in with the new password and seeing the chosen nickname shows that the backend
        // really stored the account.
        logIn(mail, "sun12345")
        assertTrue(UserManager.isLogin())
        assertEquals("Sunny", UserManager.userInfo.wx_nick_name)
    }

    @Test
    fun emptyMailAsksForItAndSendsNoCode() {
        val register = openRegister()
        register.click(R.id.l)
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast())
        assertTrue(standIns.backend.accounts.outbox.isEmpty())
        assertEquals(View.VISIBLE, register.findViewById<View>(R.id.g).visibility)
    }

    @Test
    fun wrongCodeIsRefusedAndThePasswordStepStaysHidden() {
        val mail = "sun@example.com"
        val register = openRegister()
        register.type(R.id.e, mail)
        register.click(R.id.l)
        assertTrue(waitFor { standIns.backend.accounts.lastCode(mail) != null })
        // Picks a code that surely differs from the mailed one: if the mailed code is 000000 it
        // types 111111, otherwise it types 000000.
        val wrong = if (standIns.backend.accounts.lastCode(mail) == "000000") "111111" else "000000"
        register.type(R.id.a, wrong)
        register.click(R.id.k)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" })
        assertEquals(View.GONE, register.findViewById<View>(R.id.i).visibility)
        // Null here means that the refused code started no screen.
        assertNull(nextScreenName(1))
        assertFalse(register.isFinishing)
    }

    @Test
    fun forgottenPasswordIsResetWithTheMailedCode() {
        val mail = "river@example.com"
        val reset = openReset(mail)
        assertEquals("忘记密码", reset.findViewById<TextView>(R.id.m).text.toString())
        assertEquals(mail, reset.findViewById<EditText>(R.id.e).text.toString())
        reset.click(R.id.l)
        assertTrue(waitFor { standIns.backend.accounts.lastCode(mail) != null })
        reset.type(R.id.a, standIns.backend.accounts.lastCode(mail)!!)
        reset.click(R.id.k)
        assertTrue(waitFor { reset.findViewById<View>(R.id.i).visibility == View.VISIBLE })
        // In reset mode view h stays gone after the code is accepted, so below only views c and d
        // are typed into, and view b is left alone.
        assertEquals(View.GONE, reset.findViewById<View>(R.id.h).visibility)

        reset.type(R.id.c, "river5678")
        reset.type(R.id.d, "river5679")
        reset.click(R.id.j)
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast())
        // The predicate never holds, so this call only lets its limit of 1 pass, which gives the
        // mismatch toast time to settle before the second try.
        waitFor(1) { false }
        reset.type(R.id.d, "river5678")
        reset.click(R.id.j)
        assertEquals(LoginActivity::class.java.name, nextScreenName())
        assertTrue(reset.isFinishing)

        logIn(mail, "river5678")
        assertEquals("阿河", UserManager.userInfo.wx_nick_name)
    }

    @Test
    fun resetOfAnUnknownAccountIsRefusedAndSendsNoCode() {
        // No account exists for this address; the refusal comes before any code is mailed, so the
        // outbox stays empty and view g stays visible.
        val reset = openReset("nobody@example.com")
        reset.click(R.id.l)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "账号不存在" })
        assertTrue(standIns.backend.accounts.outbox.isEmpty())
        assertEquals(View.VISIBLE, reset.findViewById<View>(R.id.g).visibility)
    }
}
