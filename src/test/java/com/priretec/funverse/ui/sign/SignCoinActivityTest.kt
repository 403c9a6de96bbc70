/*
 * Signs in the demo user on the sign-in screen opened by its route, then opens the screen again
 * the same day to check that the button stays disabled. Results are read from the backend's store
 * and wallet, not only from the screen.
 */
package com.priretec.funverse.ui.sign

import android.view.View
import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.logIn
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Daily sign-in for coins, on the task centre (SignCoinViewModel). */
@RunWith(RobolectricTestRunner::class)
class SignCoinActivityTest {
    @get:Rule
    val standIns = StandIns()

    private fun signButton(screen: SignCoinActivity): TextView = screen.findViewById(R.id.btnSign)

    @Test
    fun signingInCreditsTheDaysRewardOnceADay() {
        logIn("demo@example.com", "demo1234")
        val screen = WalletSteps.open("/app/SignCoinActivity", SignCoinActivity::class.java)
        // Waits for both the label and the enabled state, since the screen loads today's sign
        // status from the backend before it enables the button.
        assertTrue(waitFor { signButton(screen).text.toString() == "签到" && signButton(screen).isEnabled })
        signButton(screen).performClick()

        // Day 1 of the seeded reward table gives 1 coin; the screen shows the server's count.
        assertTrue(waitFor { signButton(screen).text.toString() == "今日已签到" })
        assertFalse(signButton(screen).isEnabled)
        assertTrue(waitFor { screen.findViewById<TextView>(R.id.tvObtainCoin).text.toString() == "签到累计获得 1 金币" })
        assertEquals("已连续签到 1 天", screen.findViewById<TextView>(R.id.tvContinuousDays).text.toString())
        assertEquals(31L, standIns.backend.wallet.balance(1, "coin"))

        // Opened again the same day, the screen offers no second sign-in, and a tap sends nothing.
        val again = WalletSteps.open("/app/SignCoinActivity", SignCoinActivity::class.java)
        assertTrue(waitFor { signButton(again).text.toString() == "今日已签到" })
        assertFalse(signButton(again).isEnabled)
        (signButton(again) as View).performClick()
        // Gives any request from the tap time to reach the backend before counting sign rows
        // (still one) and coins (still 31, which is 30 plus the 1-coin day).
        waitFor(1) { false }
        assertEquals(1, standIns.backend.store.table("signs").size)
        assertEquals(31L, standIns.backend.wallet.balance(1, "coin"))
    }
}
