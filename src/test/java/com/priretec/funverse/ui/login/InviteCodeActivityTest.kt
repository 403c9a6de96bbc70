/*
 * Checks InviteCodeActivity as login opens it. openInvite logs in as demo with youngAgeType set to
 * 0, builds the activity from the login result, enters a code and submits it. The outcome is read
 * from the next started screen, the toast, whether the page finishes, and the invited_by field of
 * user 1 in the backend store.
 */
package com.priretec.funverse.ui.login

import android.view.View
import android.widget.EditText
import com.priretec.funverse.StandIns
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.nextScreenName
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
import stubs.backend.num

/** Enter an invite code after login. */
@RunWith(RobolectricTestRunner::class)
class InviteCodeActivityTest {
    @get:Rule
    val standIns = StandIns()

    /** The invite-code page as login opens it for a user whose profile is not complete. */
    private fun openInvite(code: String): InviteCodeActivity {
        DataStoreManager.youngAgeType = 0
        val invite = Robolectric.buildActivity(InviteCodeActivity::class.java, logIn("demo@example.com", "demo1234"))
            .setup().get()
        invite.findViewById<EditText>(R.id.a).setText(code)
        invite.findViewById<View>(R.id.c).performClick()
        return invite
    }

    /**
     * Reads invited_by of user 1, the account entering the code, straight from the backend store
     * rather than through the app.
     */
    private fun inviter() = standIns.backend.store.find("users", 1)!!.num("invited_by")

    @Test
    fun aFriendsCodeBindsTheInviterAndGoesOnToTheProfile() {
        val invite = openInvite("RIVR02")
        assertEquals(SelectSexActivity::class.java.name, nextScreenName())
        assertTrue(invite.isFinishing)
        // A known code binds its owner, id 2, as the inviter and moves on to SelectSexActivity.
        assertEquals(2L, inviter())
    }

    @Test
    fun anUnknownCodeIsRefusedAndThePageStays() {
        val invite = openInvite("NOPE99")
        // The refusal arrives after the backend call, so the test polls for the toast.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "邀请码不存在" })
        assertNull(nextScreenName(1))
        assertFalse(invite.isFinishing)
        // A refused code leaves invited_by at 0 and starts no next screen.
        assertEquals(0L, inviter())
    }
}
