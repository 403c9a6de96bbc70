package com.priretec.funverse.router

import android.widget.EditText
import com.priretec.funverse.StandIns
import com.priretec.funverse.click
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.InitManager
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.idcrad.RealNameAuthDialog
import com.priretec.funverse.ui.idcrad.UnRealAuthDialog
import com.priretec.funverse.ui.setting.SettingActivity
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.num

/**
 * With real-name checks switched on by the server, a chat opens only for a verified adult. The
 * gate is entered as the chat entries enter it, from a screen in front.
 */
@RunWith(RobolectricTestRunner::class)
class ChatInterceptorTest {
    @get:Rule
    val standIns = StandIns()

    private lateinit var screen: SettingActivity

    @Before
    fun loggedInWithRealNameRequired() {
        // The store is written before getConfig runs, because getConfig reads the setting from the
        // backend. The wait below makes sure the app holds the value 1 before any check starts.
        standIns.backend.store.record("settings")["id_auth_status"] = 1
        logIn("demo@example.com", "demo1234")
        InitManager.getConfig()
        assertTrue(waitFor { DataStoreManager.globalConfig.id_auth_status == 1 })
        "/app/SettingActivity".navigation()
        screen = startedScreen(SettingActivity::class.java)
    }

    private fun submitIdentity(name: String, idNumber: String) {
        val dialog = screen.shownDialog<RealNameAuthDialog>()
        dialog.requireDialog().findViewById<EditText>(R.id.etName).setText(name)
        dialog.requireDialog().findViewById<EditText>(R.id.etIdCard).setText(idNumber)
        dialog.click(R.id.btnSubmit)
    }

    /**
     * Null when user 1 has no identity row. The status is read as a Long, so a passed verification
     * compares as 2L.
     */
    private fun identityStatus() =
        standIns.backend.store.table("identities").firstOrNull { it.num("user_id") == 1L }?.num("status")

    @Test
    fun anAdultWhoVerifiesGetsIntoTheChat() {
        var opened = false
        ChatInterceptor.checkChat { opened = true }
        submitIdentity("李明", "110101199003070011")
        assertTrue(waitFor { opened })
        assertEquals(2L, identityStatus())
    }

    @Test
    fun aVerificationClosedUnsubmittedDoesNotBlockTheNextCheck() {
        var opened = false
        ChatInterceptor.checkChat { opened = true }
        // The dialog closes without a submit, as it does when its screen is destroyed.
        screen.shownDialog<RealNameAuthDialog>().dismiss()
        // Waiting until the fragment manager holds no RealNameAuthDialog means shownDialog can
        // only find the dialog that the second check opens.
        assertTrue(waitFor { screen.supportFragmentManager.fragments.none { it is RealNameAuthDialog } })
        ChatInterceptor.checkChat { opened = true }
        submitIdentity("李明", "110101199003070011")
        assertTrue(waitFor { opened })
    }

    @Test
    fun aMinorIsStoppedWithTheUnderAgeNotice() {
        var opened = false
        ChatInterceptor.checkChat { opened = true }
        submitIdentity("李小明", "110101201503070012")
        // Confirming the under-age notice must not run the callback.
        screen.shownDialog<UnRealAuthDialog>().click(R.id.btnConfirm)
        assertFalse(opened)
        // Logged in again, the verified minor is still refused by the server's chat check.
        logIn("demo@example.com", "demo1234")
        // After a fresh login no dialog is filled in; the refusal shows as a toast, which the next
        // line polls for.
        ChatInterceptor.checkChat { opened = true }
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "未满18周岁，无法使用" })
        assertFalse(opened)
    }
}
