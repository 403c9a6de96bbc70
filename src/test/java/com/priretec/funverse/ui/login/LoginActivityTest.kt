/*
 * Drives the login screen through Robolectric: each test builds LoginActivity, types the
 * credentials into its two fields and clicks the login text, then waits for the asynchronous
 * result. The StandIns rule supplies the backend that the login call reaches. A right password
 * ends with MainActivity started, the user logged in and the login screen finishing. A wrong one
 * shows the server's toast and leaves the screen open with no user.
 */
package com.priretec.funverse.ui.login

import android.widget.EditText
import com.priretec.funverse.StandIns
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.ui.main.MainActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Log in with account and password, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val standIns = StandIns()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns the activity right after the click; the login request finishes later, so callers
     * must wait with waitFor before asserting on its result.
     */
    private fun logIn(account: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etAccount).setText(account)
        login.findViewById<EditText>(R.id.etPassword).setText(password)
        login.findViewById<android.view.View>(R.id.loginText).performClick()
        return login
    }

    @Test
    fun rightPasswordLogsInAndOpensTheMainScreen() {
        // Marks the age group as chosen before logging in, so login goes straight to MainActivity;
        // SelectSexActivityTest sets 0 to get the profile steps instead.
        DataStoreManager.youngAgeType = 1
        val login = logIn("demo@example.com", "demo1234")
        // peekNextStartedActivity only looks at the queue, so the nextStartedActivity call below
        // still finds the same intent.
        assertTrue(waitFor { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(UserManager.isLogin())
        assertEquals("小林", UserManager.userInfo.wx_nick_name)
        assertTrue(login.isFinishing)
    }

    @Test
    fun wrongPasswordIsRefusedWithTheServersMessage() {
        val login = logIn("demo@example.com", "wrong-pass")
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(UserManager.isLogin())
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(login.isFinishing)
    }
}
