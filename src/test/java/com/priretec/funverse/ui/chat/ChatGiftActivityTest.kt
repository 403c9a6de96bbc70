/*
 * Drives ChatGiftActivity under Robolectric against the backend of the StandIns rule. Each test
 * logs in, opens the page by its route with robot 3 passed as JSON, and waits for the two-gift
 * grid. It then works the page by taps and checks both the screen and the backend's store and
 * wallet. openGifts, pick and affinity are the shared steps; pick needs a page that openGifts has
 * already filled.
 */
package com.priretec.funverse.ui.chat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.mine.MyDiamondActivity
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Gifts to a robot (seed: 小花 2, 蛋糕 10 diamonds), on the page's route with the robot as
 * JSON; paid from the diamond balance, each raising the affinity. The page has no
 * caller in the app.
 */
@RunWith(RobolectricTestRunner::class)
class ChatGiftActivityTest {
    @get:Rule
    val standIns = StandIns()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun openGifts(): ChatGiftActivity {
        // Clearing the queue of started activities lets startedScreen below return the page this
        // navigation starts, not one queued before.
        shadowOf(app).clearNextStartedActivities()
        // The !! fails the test at once if robot 3 is missing from the store.
        val robot = standIns.backend.store.find("robots", 3)!!.toJSONString()
        "/app/ChatGiftActivity".withParams("robotJson", robot).navigation()
        val screen = startedScreen(ChatGiftActivity::class.java)
        // The grid counts as loaded at exactly two children, the two gifts of the seed; the title
        // check then ties the page to robot 3.
        assertTrue(waitFor { screen.findViewById<RecyclerView>(R.id.q).childCount == 2 })
        assertEquals("阿岚", screen.text(R.id.C))
        return screen
    }

    private fun ChatGiftActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * single fails the test if no row, or more than one row, shows the gift's name.
     */
    private fun ChatGiftActivity.pick(gift: String) {
        val grid = findViewById<RecyclerView>(R.id.q)
        (0 until grid.childCount).map { grid.getChildAt(it) }.single { gift in WalletSteps.texts(it) }.performClick()
    }

    /**
     * Null means the backend holds no affinity row for the user and robot 3; the refusal tests use
     * that to prove no gift counted.
     */
    private fun affinity(userId: Long) = standIns.backend.store.table("affinities")
        .firstOrNull { it.getLongValue("user_id") == userId && it.getLongValue("digital_people_id") == 3L }?.getIntValue("score")

    @Test
    fun tenCakesArePaidInDiamondsAndRaiseTheAffinity() {
        logIn("demo@example.com", "demo1234")
        val screen = openGifts()
        assertTrue(WalletSteps.texts(screen.findViewById(R.id.q)).containsAll(listOf("小花", "2钻石", "蛋糕", "10钻石")))
        // The demo user starts with 100 diamonds, which ten cakes at 10 each use up exactly.
        assertTrue(waitFor { screen.text(R.id.r) == "100钻石" })
        screen.pick("蛋糕")
        screen.findViewById<View>(R.id.u).performClick()
        assertEquals("x10", screen.text(R.id.x))
        screen.findViewById<View>(R.id.D).performClick()

        // 100 − 10 × 10 = 0, so the full ten cakes were paid.
        assertTrue(waitFor { screen.text(R.id.r) == "0钻石" })
        assertEquals("(50/1000)", screen.text(R.id.A))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.f).visibility)
        // The store's score matches the 50 shown, so the label reflects the backend's change.
        assertEquals(50, affinity(1))
        assertEquals(0L, standIns.backend.wallet.balance(1, "diamond"))
    }

    @Test
    fun noGiftOrNoDiamondsSendsNothingAndRechargeOpensMyDiamond() {
        // This account starts with 0 diamonds (checked below), so even 小花 at 2 cannot be paid.
        logIn("river@example.com", "river1234")
        val screen = openGifts()
        assertTrue(waitFor { screen.text(R.id.r) == "0钻石" })
        screen.findViewById<View>(R.id.D).performClick()
        assertEquals("请选择礼物", ShadowToast.getTextOfLatestToast())
        waitFor(1) { false } // the button takes one tap per moment
        screen.pick("小花")
        screen.findViewById<View>(R.id.D).performClick()
        // This toast is read right after the tap, without waitFor, and its text differs from the
        // backend's refusal in the last test.
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast())
        // The full wait gives any send started by the tap time to run, so the null below means
        // nothing was written.
        waitFor(1) { false }
        assertEquals(null, affinity(2))

        screen.findViewById<View>(R.id.B).performClick()
        // R.id.B leads to MyDiamondActivity, read from the next started activity.
        assertEquals(MyDiamondActivity::class.java.name, nextScreenName())
    }

    @Test
    fun giftsDearerThanTheBalanceAreRefusedByTheBackend() {
        logIn("demo@example.com", "demo1234")
        val screen = openGifts()
        assertTrue(waitFor { screen.text(R.id.r) == "100钻石" })
        screen.pick("蛋糕")
        screen.findViewById<View>(R.id.v).performClick()
        screen.findViewById<View>(R.id.D).performClick()

        // The backend's refusal text, unlike the page's own one in the second test; it is awaited
        // because it comes back from the request.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "钻石余额不足" })
        // Score, flag view, store and wallet all keep their starting values: 0 affinity, no row,
        // 100 diamonds.
        assertEquals("(0/1000)", screen.text(R.id.A))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.f).visibility)
        assertEquals(null, affinity(1))
        assertEquals(100L, standIns.backend.wallet.balance(1, "diamond"))
    }
}
