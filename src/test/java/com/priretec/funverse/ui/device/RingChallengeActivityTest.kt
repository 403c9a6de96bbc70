/*
 * Covers the edge challenge opened from the hub. With a connected toy, a run picks a voice,
 * starts, drives the toy at one of two levels, is stopped, and shows one fewer try when reopened.
 * With an admin account, no device and zero free tries, the screen still opens, but starting shows
 * the charge dialog and a toast and launches nothing. Tries are read from the consume info text.
 * The admin test edits the store's users and settings before logging in, so the login sees the new
 * values.
 */
package com.priretec.funverse.ui.device

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.DeviceSteps
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.logIn
import com.priretec.funverse.shownDialog
import com.priretec.funverse.onScreen
import com.priretec.funverse.startedScreen
import com.priretec.funverse.tap
import com.priretec.funverse.ui.airobot.SelectVoiceActivity
import com.priretec.funverse.ui.device.play.DevicePlayChargeDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The edge challenge plays its waves on the toy; a run costs one try. */
@RunWith(RobolectricTestRunner::class)
class RingChallengeActivityTest {
    @get:Rule
    val standIns = StandIns()

    @After
    fun tearDown() {
        DeviceSteps.disconnectAll()
    }

    /**
     * Returns the whole tries text; callers poll for a substring because the count fills in after
     * the screen opens.
     */
    private fun consumeInfo(screen: RingChallengeActivity) = screen.findViewById<TextView>(R.id.consumeInfo).text.toString()

    @Test
    fun aRunPlaysTheLevelsWavesOnTheToyAndUsesOneTry() {
        logIn("demo@example.com", "demo1234")
        val toy = DeviceSteps.connectSeedToy()
        val hub = WalletSteps.open("/app/PulseOneActivity", PulseOneActivity::class.java)
        hub.findViewById<View>(R.id.ivStopChallenge).performClick()
        val challenge = startedScreen(RingChallengeActivity::class.java)
        // Three tries before any run.
        assertTrue(waitFor { "剩余 3 次" in consumeInfo(challenge) })
        assertTrue(waitFor { challenge.findViewById<TextView>(R.id.levelName).text.toString() == "入门" })

        challenge.findViewById<View>(R.id.selectVoice).performClick()
        val voices = startedScreen(SelectVoiceActivity::class.java)
        val list = voices.findViewById<RecyclerView>(R.id.voiceList)
        assertTrue(waitFor { WalletSteps.texts(list).any { "清亮女声" in it } })
        // The row's own itemView may have no listener, so clickable searches it for the first view
        // that has one. The !! fails the test if no view does.
        clickable(list.findViewHolderForAdapterPosition(0)!!.itemView)!!.performClick()
        voices.findViewById<View>(R.id.confirmButton).performClick()
        assertTrue(waitFor { voices.isFinishing })

        challenge.findViewById<View>(R.id.startChallenge).performClick()
        val play = startedScreen(RingChallengePlayActivity::class.java)
        // The toy must be in mode 2 at level 40 or 70 while the run plays.
        assertTrue("toy ${toy.mode}/${toy.shakeLevel}", waitFor { toy.mode == 2 && toy.shakeLevel in listOf(40, 70) })
        assertTrue(onScreen(play.findViewById(R.id.ivBack)))
        tap(play.findViewById(R.id.llStopChallenge))
        assertTrue(waitFor { play.isFinishing })
        assertEquals("挑战已结束", ShadowToast.getTextOfLatestToast())
        assertTrue(waitFor { toy.shakeLevel == 0 })

        // Reopening by route reloads the count, which goes from 3 before the run to 2 after it.
        val again = WalletSteps.open("/app/RingChallengeActivity", RingChallengeActivity::class.java)
        assertTrue(waitFor { "剩余 2 次" in consumeInfo(again) })
    }

    @Test
    fun anAdminEntersWithoutADeviceButARunStillNeedsTries() {
        val store = standIns.backend.store
        // The second account is made an admin directly in the store, before logging in as it.
        store.table("users").first { it.getString("account") == "moon@example.com" }["is_admin"] = 1
        // Zero free tries, so the screen shows 0.
        store.record("settings")["inch_challenge_free_times"] = 0
        logIn("moon@example.com", "moon1234")
        val hub = WalletSteps.open("/app/PulseOneActivity", PulseOneActivity::class.java)
        hub.findViewById<View>(R.id.ivStopChallenge).performClick()
        val challenge = startedScreen(RingChallengeActivity::class.java)
        assertTrue(waitFor { "剩余 0 次" in consumeInfo(challenge) })

        challenge.findViewById<View>(R.id.startChallenge).performClick()
        val charge = challenge.shownDialog<DevicePlayChargeDialog>()
        assertEquals("剩余体验次数不足，请先补充次数", ShadowToast.getTextOfLatestToast())
        assertEquals("体验次数不足", charge.requireDialog().findViewById<TextView>(R.id.tvTitle).text.toString())
        // Nothing was started: without tries the play screen is never reached.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** The first view in [view]'s tree that takes clicks (the voice row binds its click to an inner layout). */
    private fun clickable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        // The search is depth first with children in order, so an earlier child's whole subtree is
        // searched before a later child. It returns null when no view has a listener.
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }
}
