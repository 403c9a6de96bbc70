/*
 * Opens story 2 by its route as the demo or river user, then works its unlock and play buttons.
 * paidStory waits until the story name and robotBean are loaded, because the buttons act on data
 * fetched from the backend. Balances are read straight from the backend wallet for the given user
 * id.
 */
package com.priretec.funverse.ui.story

import android.view.View
import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.click
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.dialog.ConfirmRobotDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A paid story is unlocked with coins before it plays, and plays its video. */
@RunWith(RobolectricTestRunner::class)
class StoryActivityTest {
    @get:Rule
    val standIns = StandIns()

    /** Story 2 (山顶观星, 15 coins) opened by its route, as the robot page's story tab opens it. */
    private fun paidStory(account: String, password: String): StoryActivity {
        logIn(account, password)
        // Clears earlier starts so that the next started intent read is the one this route starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        "/app/StoryActivity".withParams("id", 2).navigation()
        val screen = startedScreen(StoryActivity::class.java)
        assertTrue(waitFor { screen.findViewById<TextView>(R.id.tvStoryName).text.toString() == "山顶观星" && screen.robotBean != null })
        return screen
    }

    private fun coins(userId: Long) = standIns.backend.wallet.balance(userId, "coin")

    @Test
    fun unlockingAPaidStoryLetsItPlay() {
        val screen = paidStory("demo@example.com", "demo1234")
        val unlock = screen.findViewById<TextView>(R.id.tvUnlock)
        assertEquals(View.VISIBLE, unlock.visibility)
        assertEquals("解锁 15 金币", unlock.text.toString())

        // Play on a locked story asks to unlock instead of playing.
        screen.findViewById<View>(R.id.tvPlay).performClick()
        // The right button of the dialog confirms the unlock.
        screen.shownDialog<CommonDialog>().click(R.id.tvBtnRight)

        // Waits for both the hidden unlock button and the charge: the demo user's balance ends at
        // 15 after the 15-coin price.
        assertTrue(waitFor { unlock.visibility == View.GONE && coins(1) == 15L })
        // Clears again so startedScreen reads the player started by the next tap, not an older
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        screen.findViewById<View>(R.id.tvPlay).performClick()
        val play = startedScreen(StoryDetailActivity::class.java)
        assertTrue(waitFor { play.findViewById<TextView>(R.id.tvStoryName).text.toString() == "山顶观星" })
        // The player has the story's video (the seed's two-second clip) and its clock shows its length.
        assertTrue(waitFor { play.findViewById<TextView>(R.id.tvTotalTime).text.toString() == "00:02" })
    }

    @Test
    fun tooFewCoinsOffersATopUpAndKeepsTheStoryLocked() {
        val screen = paidStory("river@example.com", "river1234")
        screen.findViewById<View>(R.id.tvUnlock).performClick()
        screen.shownDialog<CommonDialog>().click(R.id.tvBtnRight)

        // River's balance is too low for the 15-coin price, so the unlock ends in this dialog
        // instead of a charge.
        val refusal = screen.shownDialog<ConfirmRobotDialog>()
        assertEquals("当前金币余额不足，请充值后再解锁！", refusal.requireDialog().findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvUnlock).visibility)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        screen.findViewById<View>(R.id.tvPlay).performClick()
        // nextScreenName may return another screen or null. takeIf turns anything except the
        // player into null, so only a player start fails the test.
        assertNull(nextScreenName(1)?.takeIf { it == StoryDetailActivity::class.java.name })
    }
}
