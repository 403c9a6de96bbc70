/*
 * Opens the earnings screen as the demo user and waits for the sample records to show. It then
 * switches from the first tab to the third, judging the switch by which indicator is visible, and
 * taps withdraw to read its toast.
 */
package com.priretec.funverse.ui.mine

import android.view.View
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
 * Creator earnings. The screen has no request behind it: it lists its own sample
 * records, and the withdraw buttons only say what they are.
 */
@RunWith(RobolectricTestRunner::class)
class MyBenefitActivityTest {
    @get:Rule
    val standIns = StandIns()

    @Test
    fun listsTheEarningsAndSwitchesTabs() {
        logIn("demo@example.com", "demo1234")
        val screen = WalletSteps.open("/app/MyBenefitActivity", MyBenefitActivity::class.java)
        assertTrue(waitFor { WalletSteps.texts(screen.findViewById(R.id.rvRecord)).containsAll(listOf("赠送礼物", "购买角色", "+4.03")) })
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.indicatorTabFirst).visibility)

        screen.findViewById<View>(R.id.layoutTabThird).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.indicatorTabThird).visibility)
        // Choosing the third tab hides the first indicator, and it is hidden as INVISIBLE rather
        // than GONE.
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.indicatorTabFirst).visibility)

        screen.findViewById<View>(R.id.btnWithdraw).performClick()
        // The condition never holds, so this call only lets time pass before the toast is read.
        waitFor(1) { false }
        assertEquals("去提现", ShadowToast.getTextOfLatestToast())
    }
}
