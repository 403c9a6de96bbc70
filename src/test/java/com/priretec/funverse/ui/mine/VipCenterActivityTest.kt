/*
 * Opens the VIP center as the demo account, which holds 100 diamonds, and either buys the first
 * plan or is refused for an unticked agreement. The open() helper resets the toast record, taps
 * the open button and returns whichever toast appears, so each attempt is judged by its own
 * message. The backend's memberships table and diamond balance confirm what was or was not spent.
 */
package com.priretec.funverse.ui.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.logIn
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * VIP membership, paid in diamonds. A balance too low for the plan is in
 * MyDiamondActivityTest.
 */
@RunWith(RobolectricTestRunner::class)
class VipCenterActivityTest {
    @get:Rule
    val standIns = StandIns()

    private fun openWithPlans(): VipCenterActivity {
        val vip = WalletSteps.open("/app/VipCenterActivity", VipCenterActivity::class.java)
        // Both plans must be on screen before any test touches the list or the open button.
        assertTrue(waitFor { vip.findViewById<RecyclerView>(R.id.rvPackage).childCount == 2 })
        return vip
    }

    private fun VipCenterActivity.open(): String? {
        waitFor(1) { false } // past the button's double-click guard
        ShadowToast.reset()
        findViewById<View>(R.id.btnOpen).performClick()
        // If no toast appears, the wait ends unmet and the helper returns null, which fails the
        // caller's comparison.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun buyingTheMonthlyPlanTakesItsDiamondsAndShowsTheMembership() {
        logIn("demo@example.com", "demo1234")
        val vip = openWithPlans()
        // The first plan (月卡, 60 diamonds) starts selected.
        assertEquals(listOf("月卡", "60", "省20元", "推荐"), WalletSteps.texts(vip.findViewById<RecyclerView>(R.id.rvPackage).getChildAt(0)))
        assertEquals("未开通", vip.findViewById<TextView>(R.id.tvMemberStatus).text.toString())

        vip.findViewById<View>(R.id.ivAgree).performClick()
        assertEquals("购买成功!", vip.open())
        assertTrue(waitFor { vip.findViewById<TextView>(R.id.tvMemberStatus).text.toString() == "已开通" })
        assertTrue(vip.findViewById<TextView>(R.id.tvExpire).text.startsWith("有效期:"))
        // The 100 seeded diamonds minus the plan's 60 leave 40.
        assertEquals(40L, standIns.backend.wallet.balance(1, "diamond"))
    }

    @Test
    fun nothingIsBoughtUntilTheAgreementIsTicked() {
        logIn("demo@example.com", "demo1234")
        val vip = openWithPlans()
        assertEquals("请先同意协议", vip.open())
        // Ticked and unticked again: still refused.
        vip.findViewById<View>(R.id.ivAgree).performClick()
        waitFor(1) { false }
        vip.findViewById<View>(R.id.ivAgree).performClick()
        assertEquals("请先同意协议", vip.open())

        // Waits before checking the backend, so a purchase that answered late would still be seen;
        // none did, and the balance stays at the seeded 100.
        waitFor(1) { false }
        assertTrue(standIns.backend.store.table("memberships").isEmpty())
        assertEquals(100L, standIns.backend.wallet.balance(1, "diamond"))
        assertEquals("未开通", vip.findViewById<TextView>(R.id.tvMemberStatus).text.toString())
    }
}
