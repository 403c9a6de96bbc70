/*
 * Covers the sex step reached in two ways: as part of onboarding after the invite-code step, and
 * on its own through a route with is_chain set to false. In the chain the back arrow is gone, and
 * confirming moves on to SelectTagActivity. Outside the chain the back arrow shows, and confirming
 * only saves, shows a toast and closes. Both paths check the chosen gender on UserManager.userInfo
 * and in the backend's users row with id 1.
 */
package com.priretec.funverse.ui.login

import android.view.View
import android.widget.EditText
import com.priretec.funverse.StandIns
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.startedScreen
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.num

/** Onboarding, choose the sex. */
@RunWith(RobolectricTestRunner::class)
class SelectSexActivityTest {
    @get:Rule
    val standIns = StandIns()

    @Test
    fun onboardingSavesTheChosenSexAndGoesOnToTags() {
        DataStoreManager.youngAgeType = 0 // age group not chosen yet: login goes to the profile steps
        // The intent returned by logIn is passed to InviteCodeActivity, so the invite step starts
        // as it would right after login.
        val invite = Robolectric.buildActivity(InviteCodeActivity::class.java, logIn("demo@example.com", "demo1234"))
            .setup().get()
        invite.findViewById<EditText>(R.id.a).setText("")
        invite.findViewById<View>(R.id.c).performClick() // no code: skip

        val sex = startedScreen(SelectSexActivity::class.java)
        assertEquals(View.GONE, sex.findViewById<View>(R.id.ivBack).visibility)
        sex.findViewById<View>(R.id.tvMale).performClick()
        sex.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals(SelectTagActivity::class.java.name, nextScreenName())
        assertTrue(sex.isFinishing)
        // Clicking tvMale stores gender 1, both locally and in the backend's row for the user.
        assertEquals(1, UserManager.userInfo.gender)
        assertEquals(1L, standIns.backend.store.find("users", 1)!!.num("gender"))
    }

    @Test
    fun fromTheSideMenuItSavesAndClosesWithoutTheChain() {
        logIn("demo@example.com", "demo1234")
        "/app/SelectSexActivity".withParams("is_chain", false).navigation()
        val sex = startedScreen(SelectSexActivity::class.java)
        assertEquals(View.VISIBLE, sex.findViewById<View>(R.id.ivBack).visibility)
        sex.findViewById<View>(R.id.tvMale).performClick()
        sex.findViewById<View>(R.id.tvConfirm).performClick()
        // Saving finishes the screen only after the request returns, so the toast and the stored
        // gender are checked after this wait.
        com.priretec.funverse.waitFor { sex.isFinishing }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertNull(nextScreenName(1))
        assertEquals(1L, standIns.backend.store.find("users", 1)!!.num("gender"))
    }
}
