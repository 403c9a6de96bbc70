/*
 * Drives the partner space end to end under Robolectric. One seed account becomes a member, and
 * clicking the space's gradient background makes an invite row. A second account then redeems that
 * row's invitee code through Request.remoteVerify. Opening the space again leads to
 * IntimacyHomeActivity showing the partner. Every helper reads the same backend store held by the
 * standIns rule, so invites() sees the rows the app's requests write. A second test checks that a
 * non-member gets the membership dialog and that no invite row is made.
 */
package com.priretec.funverse.ui.remote

import android.view.View
import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.login.LoginViewModel
import com.priretec.funverse.ui.remote.dialog.DeviceMemberDialog
import com.priretec.funverse.tap
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.RuntimeEnvironment

/**
 * The partner space. A member invites (the code goes out by WeChat); the partner enters it
 * where codes are searched (RemoteControlActivity's `remoteVerify`), and both share the space.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CloseSpaceActivityTest {
    @get:Rule
    val standIns = StandIns()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Logs in through the app's own LoginViewModel and waits for both a login and the expected
     * userId, so that after an account switch the earlier session is not taken for the new one.
     */
    private fun signIn(account: String, password: String, userId: String) {
        LoginViewModel(app).login(account, password, null)
        assertTrue(waitFor { UserManager.isLogin() && UserManager.userId == userId })
    }

    /**
     * Builds CloseSpaceActivity and runs it through setup, so each call gives a fresh screen. The
     * second call in the first test is there only to lead on to the home screen.
     */
    private fun openSpace() = Robolectric.buildActivity(CloseSpaceActivity::class.java).setup().get()

    /**
     * Read afresh on every call, so the waits below see rows added after the click.
     */
    private fun invites() = standIns.backend.store.table("intimate_invites")

    @Test
    fun aMembersInviteCodeJoinsThePartnerIntoTheSpace() {
        signIn("demo@example.com", "demo1234", "1")
        WalletSteps.becomeMember()

        openSpace().findViewById<View>(R.id.elGradientBg).performClick()
        assertTrue(waitFor { invites().isNotEmpty() })
        // single() also fails unless the one click made exactly one invite row.
        val code = invites().single().getString("invitee_code")

        signIn("river@example.com", "river1234", "2")
        var joined = false
        // Runs as the partner (userId 2); joined only flips in the callback handed to request, so
        // the wait fails if no answer comes back.
        Request.remoteVerify(code).request { joined = true }
        assertTrue(waitFor { joined })

        openSpace()
        val home = startedScreen(IntimacyHomeActivity::class.java)
        // The partner's nickname showing proves the home loaded the joined pair, not just that the
        // screen started.
        assertTrue(waitFor { home.binding.tvPartnerNickname.text.toString() == "小林" })

        // The remote button asks for the partner's link first: 小林's phone is not on the relay.
        tap(home.binding.bgGradientLayout)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "远程连接已断开" })
        tap(home.findViewById(R.id.ivBack))
        assertTrue(home.isFinishing)
    }

    @Test
    fun aNonMemberIsOfferedMembershipInsteadOfAnInvite() {
        signIn("river@example.com", "river1234", "2")
        val space = openSpace()
        // Waits until the unbound status is shown, so the click below hits a screen that has
        // loaded its state.
        assertTrue(waitFor { space.findViewById<TextView>(R.id.tvStatusTitle).text.toString() == "您暂时未绑定搭子" })
        space.findViewById<View>(R.id.elGradientBg).performClick()
        space.shownDialog<DeviceMemberDialog>()
        // A fixed pause: the condition never holds, so waitFor runs to its limit, giving any
        // invite request time to land before the count is read.
        waitFor(1) { false }
        assertEquals(0, invites().size)
    }
}
