/*
 * Changes the seed user's phone from account and security. openBindPhone logs in, goes to
 * AccountActivity, checks it shows 未绑定 and opens BindPhoneActivity. The main test types a number
 * and takes the code the backend's accounts recorded for it, then binds. It then checks that the
 * backend row, UserManager's user info and a freshly built AccountActivity all carry the number. A
 * short number must get a toast and leave the outbox empty.
 */
package com.priretec.funverse.ui.setting

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.startedScreen
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Account and security, change the bound phone with a code sent to it. */
@RunWith(RobolectricTestRunner::class)
class BindPhoneActivityTest {
    @get:Rule
    val standIns = StandIns()

    private fun openBindPhone(): BindPhoneActivity {
        logIn("demo@example.com", "demo1234")
        "/app/AccountActivity".navigation()
        val account = startedScreen(AccountActivity::class.java)
        // Seed user 1 starts with no phone, so the label reads 未绑定.
        assertEquals("未绑定", account.findViewById<TextView>(R.id.tvPhone).text.toString())
        account.findViewById<View>(R.id.llPhone).performClick()
        return startedScreen(BindPhoneActivity::class.java)
    }

    @Test
    fun theCodeSentToTheNewNumberBindsIt() {
        val bind = openBindPhone()
        val phone = "13900139000"
        bind.findViewById<EditText>(R.id.etUserName).setText(phone)
        bind.findViewById<View>(R.id.tvTime).performClick()
        assertTrue(waitFor { standIns.backend.accounts.lastCode(phone) != null })
        // The page's own answer to the code request is shown before the code is typed, as for a
        // user who waits for the message: otherwise its toast can land after the bind's.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "已发送验证码" })
        bind.findViewById<EditText>(R.id.etCode).setText(standIns.backend.accounts.lastCode(phone))
        bind.findViewById<View>(R.id.tvSure).performClick()
        assertTrue(waitFor { bind.isFinishing })
        assertEquals("手机换绑成功", ShadowToast.getTextOfLatestToast())
        assertEquals(phone, standIns.backend.store.find("users", 1)!!.getString("phone"))

        // The logged-in user info is updated too, not only the backend row.
        assertEquals(phone, UserManager.userInfo.phone)
        val reopened = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        // The masked form keeps the first three and last two digits of 13900139000: 139******00.
        assertEquals("139******00", reopened.findViewById<TextView>(R.id.tvPhone).text.toString())
    }

    @Test
    fun aShortNumberIsRefusedAndNoCodeIsSent() {
        val bind = openBindPhone()
        // Five digits, too short for a phone number, so no code may be sent.
        bind.findViewById<EditText>(R.id.etUserName).setText("13900")
        bind.findViewById<View>(R.id.tvTime).performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertTrue(standIns.backend.accounts.outbox.isEmpty())
        assertFalse(bind.isFinishing)
    }
}
