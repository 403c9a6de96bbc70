/*
 * Drives the profile edit screen from start to finish. It logs in the seeded demo account, changes
 * the nickname field and saves. It then checks that the toast, the backend's users row, the app's
 * cached user info and a freshly opened screen all show the new name.
 */
package com.priretec.funverse.ui.mine

import android.view.View
import android.widget.EditText
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Editing the profile nickname. */
@RunWith(RobolectricTestRunner::class)
class EditUserActivityTest {
    @get:Rule
    val standIns = StandIns()

    @Test
    fun savingANewNicknameStoresItInTheBackendAndTheApp() {
        logIn("demo@example.com", "demo1234")
        val screen = WalletSteps.open("/app/EditUserActivity", EditUserActivity::class.java)
        val name = screen.findViewById<EditText>(R.id.etName)
        // The field starts filled with the seeded demo nickname, so the edit below is a real
        // change.
        assertEquals("小林", name.text.toString())

        name.setText("林小满")
        screen.findViewById<View>(R.id.btnSave).performClick()

        assertTrue(waitFor { screen.isFinishing })
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals("林小满", standIns.backend.store.find("users", 1)!!.getString("wx_nick_name"))
        // This is checked apart from the backend row, because the app-side user info must be
        // updated as well as the stored record.
        assertEquals("林小满", UserManager.userInfo.wx_nick_name)
        // Opened again, the edit screen shows the name set.
        val again = WalletSteps.open("/app/EditUserActivity", EditUserActivity::class.java)
        assertEquals("林小满", again.findViewById<EditText>(R.id.etName).text.toString())
    }
}
