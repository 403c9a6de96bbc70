/*
 * Robolectric tests with native graphics for ChatBgActivity, opened for robot 1 by its route.
 * openAndPickTheLockedOne opens the page, checks that the free background is chosen first, then
 * taps the locked one and waits for its price and lock state to be read. The tests then pay from a
 * balance that is enough, too low, or spent elsewhere after it was read. They check the wallet,
 * the unlock rows and the button text after each outcome.
 */
package com.priretec.funverse.ui.chat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.assertReadable
import com.priretec.funverse.click
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.dialog.ConfirmRobotDialog
import com.priretec.funverse.ui.mine.MyCoinActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Chat backgrounds of robot 1 (seed: 河边 free, 雪夜 12 coins), opened by the route the chat
 * screen's 背景 button takes; a locked one is paid for from the balance.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatBgActivityTest {
    /**
     * Supplies the backend whose wallet and unlocks table the tests check after each purchase
     * attempt.
     */
    @get:Rule
    val standIns = StandIns()

    /**
     * The application is read each time, so the shadow used below belongs to the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the page for robot 1 and taps the second background (雪夜), once its lock state is read. */
    private fun openAndPickTheLockedOne(): ChatBgActivity {
        // Clears earlier started activities so startedScreen returns this page, and nextScreenName
        // later sees only screens this page opens.
        shadowOf(app).clearNextStartedActivities()
        "/app/ChatBgActivity".withParams("robotId", "1").withParams("robotAvatar", "").navigation()
        val screen = startedScreen(ChatBgActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until both seed backgrounds are listed.
        assertTrue(waitFor { list.childCount == 2 })
        assertEquals("河边", screen.text(R.id.centerBtn))
        assertEquals("确定更换", screen.text(R.id.unlockBtn))
        // The unlock button's label must be legible as drawn, which is why the class uses native
        // graphics.
        assertReadable(screen.findViewById(R.id.unlockBtn))
        // The free one is chosen first and its (free) condition read; only then, as a user would,
        // the locked one, so that the two balance reads cannot answer out of order.
        assertTrue(waitFor { screen.text(R.id.lockTag) == "已达解锁条件" })
        list.getChildAt(1).findViewById<View>(R.id.clRoot).performClick()
        assertEquals("雪夜", screen.text(R.id.centerBtn))
        // The locked background shows its price of 12 coins, and the button changes to 解锁.
        assertEquals("12金币解锁", screen.text(R.id.lockCondition))
        assertEquals("解锁", screen.text(R.id.unlockBtn))
        // Gives the balance read for the locked background time to land before a test acts on it.
        waitFor(2) { false }
        return screen
    }

    private fun ChatBgActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Only unlock rows with relation_type 4 are counted; the refused cases below expect none.
     */
    private fun unlocks() = standIns.backend.store.table("unlocks").filter { it.getIntValue("relation_type") == 4 }

    @Test
    fun aLockedBackgroundIsBoughtWithCoinsAndChosen() {
        logIn("demo@example.com", "demo1234")
        val screen = openAndPickTheLockedOne()
        // The demo user's 30 coins cover the 12-coin price, so the condition shows as met.
        assertEquals("已达解锁条件", screen.text(R.id.lockTag))
        screen.findViewById<View>(R.id.unlockBtn).performClick()
        val pay = screen.shownDialog<ConfirmRobotDialog>()
        assertEquals("确认后将扣除12金币", pay.requireDialog().findViewById<TextView>(R.id.tvContent).text.toString())
        pay.click(R.id.tvConfirm)

        // After paying, the button offers to switch to the background.
        assertTrue(waitFor { screen.text(R.id.unlockBtn) == "确定更换" })
        assertEquals("解锁成功", ShadowToast.getTextOfLatestToast())
        // 30 coins less the 12-coin price leaves 18.
        assertEquals(18L, standIns.backend.wallet.balance(1, "coin"))
        screen.findViewById<View>(R.id.unlockBtn).performClick()
        assertTrue(screen.isFinishing)
        // Choosing the bought background closes the page at once and stores a choice under robot
        // 1's id.
        assertTrue(DataStoreManager.robotAvatarMap.containsKey("1"))
    }

    @Test
    fun tooFewCoinsShowsTheConditionAndSendsNothing() {
        logIn("river@example.com", "river1234")
        val screen = openAndPickTheLockedOne()
        // River's balance is below 12, so the condition shows as unmet.
        assertEquals("未达解锁条件", screen.text(R.id.lockTag))
        screen.findViewById<View>(R.id.unlockBtn).performClick()
        val dialog = screen.shownDialog<CommonDialog>()
        assertEquals("12金币解锁", dialog.requireDialog().findViewById<TextView>(R.id.tvTitle).text.toString())
        // Only the condition dialog opens; no payment dialog is shown and no unlock is written.
        assertTrue(screen.supportFragmentManager.fragments.none { it is ConfirmRobotDialog })
        assertTrue(unlocks().isEmpty())
    }

    @Test
    fun coinsSpentBeforePayingAreRefusedAndLeadToMyCoin() {
        logIn("demo@example.com", "demo1234")
        val screen = openAndPickTheLockedOne()
        // The coins go elsewhere (another device) after the page read the balance.
        standIns.backend.wallet.debit(1, "coin", 25, useType = 3)
        screen.findViewById<View>(R.id.unlockBtn).performClick()
        screen.shownDialog<ConfirmRobotDialog>().click(R.id.tvConfirm)

        // The backend refuses the payment, and the page shows a ConfirmRobotDialog with a failure
        // title.
        assertTrue(waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<ConfirmRobotDialog>().singleOrNull()
                ?.dialog?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "支付失败!"
        })
        // Confirming the failure opens MyCoinActivity, while no unlock is written and the button
        // still reads 解锁.
        screen.shownDialog<ConfirmRobotDialog>().click(R.id.tvConfirm)
        assertEquals(MyCoinActivity::class.java.name, nextScreenName())
        assertTrue(unlocks().isEmpty())
        assertEquals("解锁", screen.text(R.id.unlockBtn))
    }
}
