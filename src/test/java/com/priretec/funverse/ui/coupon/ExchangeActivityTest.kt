/*
 * Drives the coupon redeem screen under Robolectric. Each test logs in, opens the screen by its
 * route, types a code, taps the exchange button and reads back the toast it shows. The redeem
 * helper resets the toast shadow before each tap, so a toast from an earlier attempt cannot be
 * read as this one's answer. One test follows a good code into the coupon list. The other checks
 * that an unknown code and a second use of the same code are refused, and that only one coupon row
 * reaches the backend store.
 */
package com.priretec.funverse.ui.coupon

import android.view.View
import android.widget.EditText
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.logIn
import com.priretec.funverse.startedScreen
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Redeem a coupon code and see it among my coupons. */
@RunWith(RobolectricTestRunner::class)
class ExchangeActivityTest {
    @get:Rule
    val standIns = StandIns()

    /**
     * Returns the newest toast text after the tap, or null if none appeared before waitFor gave
     * up; assertEquals then fails showing null.
     */
    private fun ExchangeActivity.redeem(code: String): String? {
        findViewById<EditText>(R.id.etCode).setText(code)
        // Clicks closer than 500 ms apart count as one.
        waitFor(1) { false }
        ShadowToast.reset()
        findViewById<View>(R.id.tvExchange).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun aValidCodeGivesTheCouponListedAsUnused() {
        logIn("demo@example.com", "demo1234")
        val exchange = WalletSteps.open("/app/ExchangeActivity", ExchangeActivity::class.java)
        assertEquals("兑换成功", exchange.redeem("WELCOME5"))
        // A successful redeem finishes the screen, while the refused repeat in the other test must
        // leave it open.
        assertTrue(exchange.isFinishing)

        val coupons = startedScreen(CouponActivity::class.java)
        val list = coupons.findViewById<View>(R.id.recyclerView)
        assertTrue(waitFor { WalletSteps.texts(list).containsAll(listOf("新人券", "￥5.00", "满30.00可用", "可使用")) })
    }

    @Test
    fun unknownAndRepeatedCodesAreRefused() {
        logIn("demo@example.com", "demo1234")
        val exchange = WalletSteps.open("/app/ExchangeActivity", ExchangeActivity::class.java)
        assertEquals("兑换码无效", exchange.redeem("NOPE"))
        assertEquals("兑换成功", exchange.redeem("WELCOME5"))
        // A fresh screen is needed because the successful redeem just above finished the first
        // one.
        val again = WalletSteps.open("/app/ExchangeActivity", ExchangeActivity::class.java)
        assertEquals("已兑换过该优惠券", again.redeem("WELCOME5"))
        assertFalse(again.isFinishing)
        // Only the successful redeem adds a row: the unknown code and the repeat add none, so the
        // table holds 1.
        assertEquals(1, standIns.backend.store.table("user_coupons").size)
    }
}
