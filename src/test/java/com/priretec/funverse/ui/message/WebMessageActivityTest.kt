/*
 * Drives WebMessageActivity, an inbox of letters with rewards, built directly after logging in as
 * the seed user. openInbox waits for a known letter to appear, and open clicks a letter's card and
 * returns the dialog it shows. coins totals the user's coin balance from the ledger rows. One test
 * claims a single letter and watches the button, the balance and the receive-all button change.
 * The other receives all and checks that the expired letter stays unclaimed but can still be
 * opened.
 */
package com.priretec.funverse.ui.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.WalletSteps.texts
import com.priretec.funverse.assertReadable
import com.priretec.funverse.logIn
import com.priretec.funverse.shownDialog
import com.priretec.funverse.ui.message.dialog.WebMessageDialog
import com.priretec.funverse.onScreen
import com.priretec.funverse.tap
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The site inbox and its rewards. The screen has no route and no caller in the app, so it is
 * started by its class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebMessageActivityTest {
    @get:Rule
    val standIns = StandIns()

    @Before
    fun plainHeader() = WalletSteps.usePlainRefreshHeader()

    /** The inbox of the seed user, once its letters have come (newest first). */
    private fun openInbox(): WebMessageActivity {
        logIn("demo@example.com", "demo1234")
        val inbox = Robolectric.buildActivity(WebMessageActivity::class.java).setup().get()
        assertTrue(waitFor { "欢迎礼包" in texts(inbox.findViewById(R.id.recyclerView)) })
        return inbox
    }

    /**
     * Looks up every adapter position, so each row must be laid out; the tall screen qualifier on
     * the class leaves room for that.
     */
    private fun WebMessageActivity.open(title: String): WebMessageDialog {
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { title in texts(it) }.findViewById<View>(R.id.clCard).performClick()
        return shownDialog()
    }

    /**
     * Sums signed amounts: a row with inc_or_dec 1 adds num and any other value subtracts it, so
     * rows of +20 and -5 give 15.
     */
    private fun coins() = standIns.backend.store.rows("ledger") { it.getLongValue("user_id") == 1L && it.getString("currency") == "coin" }
        .sumOf { it.getIntValue("num") * (if (it.getIntValue("inc_or_dec") == 1) 1 else -1) }

    @Test
    fun claimingALettersReward() {
        val inbox = openInbox()
        val list = inbox.findViewById<RecyclerView>(R.id.recyclerView)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "欢迎礼包" in texts(it) }
        for (id in listOf(R.id.tvTitle, R.id.tvExpire, R.id.tvChipAmount)) assertReadable(row.findViewById(id))
        val receiveAll = inbox.findViewById<TextView>(R.id.receiveAllButton)
        // The count in brackets is the number of claimable letters, one here; after the claim the
        // label drops the count and the button is disabled.
        assertEquals("全部领取 (1)", receiveAll.text.toString())
        val before = coins()

        val letter = inbox.open("欢迎礼包")
        val claim = letter.requireDialog().findViewById<TextView>(R.id.btnDialogAction)
        assertEquals("领取", claim.text.toString())
        assertTrue(onScreen(letter.requireDialog().findViewById(R.id.tvDialogContent)))
        tap(claim)

        assertTrue(waitFor { claim.text.toString() == "已领取" })
        // The letter's reward adds 20 to the coin total from the ledger.
        assertEquals(before + 20, coins())
        assertEquals("全部领取", receiveAll.text.toString())
        assertFalse(receiveAll.isEnabled)
    }

    @Test
    fun receivingAllLeavesTheExpiredLetter() {
        val inbox = openInbox()
        assertEquals("已过期1封不可领取，仍可点开回查", inbox.findViewById<TextView>(R.id.expiredTip).text.toString())
        val before = coins()

        inbox.findViewById<View>(R.id.receiveAllButton).performClick()

        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "全部领取成功" })
        assertEquals(before + 20, coins())
        // Receiving all added only the 20 coins: the user has no diamond ledger row of 10.
        assertTrue(standIns.backend.store.rows("ledger") { it.getLongValue("user_id") == 1L && it.getString("currency") == "diamond" && it.getIntValue("num") == 10 }.isEmpty())
        val letter = inbox.open("春节活动奖励")
        val claim = letter.requireDialog().findViewById<TextView>(R.id.btnDialogAction)
        assertEquals("已过期", claim.text.toString())
        assertFalse(claim.isEnabled)
        tap(letter.requireDialog().findViewById(R.id.ivClose))
        // Closing dismisses the dialog; the dialog becoming null marks it as fully gone.
        assertTrue(waitFor { letter.dialog == null })
    }
}
