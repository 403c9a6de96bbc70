package com.priretec.funverse.ui.mine

import android.view.View
import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.logIn
import com.priretec.funverse.shownDialog
import com.priretec.funverse.ui.wallet.dialog.ChargeDialog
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
import org.robolectric.shadows.ShadowToast

/**
 * The coin balance and log, and exchanging diamonds for coins. The pull-to-refresh
 * header plays a libpag animation, whose native library is not on the JVM: WalletSteps puts a
 * plain header in.
 */
@RunWith(RobolectricTestRunner::class)
class MyCoinActivityTest {
    @get:Rule
    val standIns = StandIns()

    @Before
    fun plainRefreshHeader() = WalletSteps.usePlainRefreshHeader()

    @After
    fun appRefreshHeader() = WalletSteps.useAppRefreshHeader()

    /**
     * Taps the charge button and returns the dialog's window root, because the dialog's views live
     * in their own window and can't be found through the activity's findViewById.
     */
    private fun openExchange(screen: MyCoinActivity): View {
        screen.findViewById<View>(R.id.btnCharge).performClick()
        return screen.shownDialog<ChargeDialog>().requireDialog().window!!.decorView
    }

    @Test
    fun showsBalanceAndLogAndExchangesDiamondsForCoins() {
        logIn("demo@example.com", "demo1234")
        val screen = WalletSteps.open("/app/MyCoinActivity", MyCoinActivity::class.java)
        val balance = screen.findViewById<TextView>(R.id.tvCoinNum)
        val log = screen.findViewById<View>(R.id.recyclerView)
        // The demo account starts with 30 coins, and the log shows the one seeded exchange of +30.
        assertTrue(waitFor { balance.text.toString() == "30" })
        assertTrue(waitFor { WalletSteps.texts(log).containsAll(listOf("钻石兑换", "+30")) })

        // The first amount (1 diamond = 10 coins) is chosen when the dialog opens.
        val dialog = openExchange(screen)
        assertTrue(waitFor { dialog.findViewById<TextView>(R.id.tvDiamondBalance).text.toString() == "100" })
        dialog.findViewById<View>(R.id.tvExchange).performClick()

        // The 30 seeded coins plus 10 for the one diamond give 40; on the diamond side the balance
        // goes from 100 to 99, as checked below.
        assertTrue(waitFor { balance.text.toString() == "40" })
        assertEquals("兑换成功!", ShadowToast.getTextOfLatestToast())
        assertTrue(waitFor { WalletSteps.texts(log).count { it == "钻石兑换" } == 2 && "+10" in WalletSteps.texts(log) })
        assertEquals(99L, standIns.backend.wallet.balance(1, "diamond"))
    }

    @Test
    fun exchangeWithoutDiamondsIsRefused() {
        logIn("river@example.com", "river1234")
        val screen = WalletSteps.open("/app/MyCoinActivity", MyCoinActivity::class.java)
        assertTrue(waitFor { screen.findViewById<View>(R.id.emptyLayout).visibility == View.VISIBLE })
        val dialog = openExchange(screen)
        // The condition never holds, so this only lets time pass so the dialog has loaded before
        // the exchange is tapped.
        waitFor(2) { false }
        dialog.findViewById<View>(R.id.tvExchange).performClick()

        assertEquals("当前钻石余额不足\n请先充值后兑换", ShadowToast.getTextOfLatestToast())
        waitFor(1) { false }
        // No ledger row for user 2 shows that the refusal came before anything was recorded.
        assertTrue(standIns.backend.store.table("ledger").none { it.getLongValue("user_id") == 2L })
    }
}
