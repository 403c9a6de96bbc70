package com.priretec.funverse.ui.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.click
import com.priretec.funverse.logIn
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.shownDialog
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Buy diamonds, and a "balance too low" path that ends on MyDiamondActivity.
 * The pull-to-refresh header plays
 * a libpag animation, whose native library is not on the JVM: WalletSteps puts a plain header in.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's height: on Robolectric's default small screen the log below the packages gets no room.
@Config(qualifiers = "w411dp-h891dp")
class MyDiamondActivityTest {
    @get:Rule
    val standIns = StandIns()

    @Before
    fun plainRefreshHeader() = WalletSteps.usePlainRefreshHeader()

    @After
    fun appRefreshHeader() = WalletSteps.useAppRefreshHeader()

    private fun balanceOf(screen: MyDiamondActivity): TextView = screen.findViewById(R.id.tvDiamondNum)

    @Test
    fun showsTheBalanceAndAnUnpaidRechargeGrantsNothing() {
        logIn("demo@example.com", "demo1234")
        val screen = WalletSteps.open("/app/MyDiamondActivity", MyDiamondActivity::class.java)
        assertTrue(waitFor { balanceOf(screen).text.toString() == "100" })
        // The income log lists the seeded recharge under its type name.
        assertTrue(waitFor { WalletSteps.texts(screen.findViewById(R.id.recyclerView)).containsAll(listOf("充值", "+100")) })

        val packages = screen.findViewById<RecyclerView>(R.id.rvRecharge)
        assertTrue(waitFor { packages.childCount == 2 })
        // The pay types come in with their own request; the first one is chosen when they arrive.
        assertTrue(waitFor { screen.findViewById<RecyclerView>(R.id.rvPayType).childCount > 0 })
        packages.getChildAt(1).performClick()
        ShadowToast.reset()
        screen.findViewById<View>(R.id.btnRecharge).performClick()

        // No payment app here: the payment ends unpaid and the order stays unpaid.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("请先安装支付宝", ShadowToast.getTextOfLatestToast())
        val order = standIns.backend.store.table("pay_orders").single()
        assertEquals(2L, order.getLongValue("package_id"))
        assertEquals(0, order.getIntValue("status"))
        val again = WalletSteps.open("/app/MyDiamondActivity", MyDiamondActivity::class.java)
        assertTrue(waitFor { balanceOf(again).text.toString() == "100" })
        assertEquals("100", balanceOf(screen).text.toString())
    }

    @Test
    fun membershipDearerThanTheBalanceRoutesToMyDiamond() {
        logIn("river@example.com", "river1234")
        val vip = WalletSteps.open("/app/VipCenterActivity", VipCenterActivity::class.java)
        assertTrue(waitFor { vip.findViewById<RecyclerView>(R.id.rvPackage).childCount > 0 })
        vip.findViewById<View>(R.id.ivAgree).performClick()
        vip.findViewById<View>(R.id.btnOpen).performClick()

        val dialog = vip.shownDialog<CommonDialog>()
        assertEquals("余额不足", dialog.requireDialog().findViewById<TextView>(R.id.tvTitle).text.toString())
        dialog.click(R.id.tvBtnRight)

        assertEquals(MyDiamondActivity::class.java.name, nextScreenName())
        // Nothing was bought: no membership, and the screen still says so.
        assertTrue(standIns.backend.store.table("memberships").none { it.getLongValue("user_id") == 2L })
        assertEquals("未开通", vip.findViewById<TextView>(R.id.tvMemberStatus).text.toString())
    }
}
