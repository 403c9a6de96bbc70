/*
 * Starts EnergyBalanceActivity directly with Robolectric and moves to BuyEnergyActivity through
 * the balance view, where a pack is bought through BuyConfirmDialog. Balances are then checked for
 * user 1 in the backend wallet and on the pages. Each test runs with the plain refresh header, and
 * the app's header is put back after it. openPacks clears the queue of started activities first,
 * so startedScreen returns the pack page and not an earlier one.
 */
package com.priretec.funverse.ui.chat

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.assertReadable
import com.priretec.funverse.click
import com.priretec.funverse.logIn
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.tap
import com.priretec.funverse.ui.dialog.BuyConfirmDialog
import com.priretec.funverse.ui.dialog.BuyFailDialog
import com.priretec.funverse.ui.mine.MyCoinActivity
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The energy balance page (no caller in the app, started as Android would) opens the energy
 * packs; a pack is paid in coins (能量小包 50, 能量大包 200) or diamonds (钻石能量包 30, 3000 + 500
 * energy); a balance too low leads to the recharge page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnergyBalanceActivityTest {
    @get:Rule
    val standIns = StandIns()

    @Before
    fun plainRefreshHeader() = WalletSteps.usePlainRefreshHeader()

    @After
    fun appRefreshHeader() = WalletSteps.useAppRefreshHeader()

    private val app get() = RuntimeEnvironment.getApplication()

    /** The pack page, opened by the balance page's buy button, on the tab of [currency]. */
    private fun openPacks(balancePage: EnergyBalanceActivity, currency: Int): BuyEnergyActivity {
        shadowOf(app).clearNextStartedActivities()
        balancePage.binding.tvTotalBalance.performClick()
        val packs = startedScreen(BuyEnergyActivity::class.java)
        // The coin tab is ready when it shows two packs and the demo user's 30 coins.
        assertTrue(waitFor { packs.binding.recyclerView.childCount == 2 && packs.binding.balanceText.text.toString() == "30" })
        // 2 moves to the diamond tab, with one pack and 100 diamonds; any other value stays on the
        // coin tab.
        if (currency == 2) {
            packs.binding.diamondTab.performClick()
            assertTrue(waitFor { packs.binding.recyclerView.childCount == 1 })
            assertEquals("100", packs.binding.balanceText.text.toString())
        }
        return packs
    }

    private fun energy() = standIns.backend.wallet.balance(1, "energy")

    @Test
    fun aDiamondPackIsBoughtAndTheBalancePageShowsItsEnergy() {
        logIn("demo@example.com", "demo1234")
        // The controller is kept so the page can later be paused and resumed.
        val controller = Robolectric.buildActivity(EnergyBalanceActivity::class.java, Intent(app, EnergyBalanceActivity::class.java)).setup()
        val page = controller.get()
        // On the empty view the user has no records yet, with energy 0.
        assertTrue(waitFor { page.binding.emptyBinding.root.visibility == View.VISIBLE })
        assertTrue(waitFor { page.binding.tvLabel1.text.toString() == "0" })
        assertReadable(page.binding.tvValue9)
        assertReadable(page.binding.tvTotalBalance)

        val packs = openPacks(page, 2)
        assertEquals("已选：钻石能量包", packs.binding.selectedNameText.text.toString())
        packs.binding.buyButton.performClick()
        val confirm = packs.shownDialog<BuyConfirmDialog>()
        // 3000 energy plus a 500 bonus makes the 3500 offered for 30 diamonds.
        assertEquals("将支付 30 钻石，获得 3500 陪伴能量", confirm.requireDialog().findViewById<TextView>(R.id.contentText).text.toString())
        confirm.click(R.id.gradientView)
        assertTrue(waitFor { packs.isFinishing })
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast())
        // 100 − 30 = 70 diamonds are left.
        assertEquals(70L, standIns.backend.wallet.balance(1, "diamond"))

        // Back on the balance page.
        controller.pause().resume()
        assertTrue(waitFor { page.binding.tvLabel1.text.toString() == "3500" })
        assertTrue(waitFor { WalletSteps.texts(page.binding.rvRecords).containsAll(listOf("购买钻石能量包", "+3000", "购买赠送", "+500")) })
    }

    @Test
    fun tooFewCoinsForAPackOpenTheFailDialogAndMyCoin() {
        logIn("demo@example.com", "demo1234")
        val page = Robolectric.buildActivity(EnergyBalanceActivity::class.java, Intent(app, EnergyBalanceActivity::class.java)).setup().get()
        // The coin tab preselects 能量小包 at 50 coins, more than the 30 held.
        val packs = openPacks(page, 1)
        assertEquals("已选：能量小包", packs.binding.selectedNameText.text.toString())
        packs.binding.buyButton.performClick()
        packs.shownDialog<BuyConfirmDialog>().click(R.id.gradientView)

        val fail = packs.shownDialog<BuyFailDialog>()
        assertEquals("本次将支付 50 金币，您的金币余额不足。请充值后进行购买能量包。",
            fail.requireDialog().findViewById<TextView>(R.id.contentText).text.toString())
        fail.click(R.id.gradientView)
        assertEquals(MyCoinActivity::class.java.name, nextScreenName())
        // The failed purchase adds no energy and leaves the 30 coins untouched.
        assertEquals(0L, energy())
        assertEquals(30L, standIns.backend.wallet.balance(1, "coin"))

        // Each page's back control closes it.
        tap(packs.findViewById(R.id.ivBack))
        assertTrue(packs.isFinishing)
        tap(page.findViewById(R.id.ivBack))
        assertTrue(page.isFinishing)
    }
}
