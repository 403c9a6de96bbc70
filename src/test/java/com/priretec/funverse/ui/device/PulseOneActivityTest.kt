/*
 * Exercises the Pulse One hub in three states. When connected, it shows the status and the battery
 * from the toy's reply, and the path through basic control to the level list sets the toy and
 * zeroes it on leaving. When never connected, each of four control entries refuses with a toast
 * and starts no activity. When connected and then dropped, a reconnect dialog appears and the
 * status goes back to unconnected. Each test logs in first, and the After method drops every link.
 * A fixed screen size and native graphics apply to the whole class.
 */
package com.priretec.funverse.ui.device

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.DeviceSteps
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.clj.fastble.BleManager
import com.priretec.funverse.assertReadable
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.shownDialog
import com.priretec.funverse.ui.dialog.ConnectStatusDialog
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.startedScreen
import com.priretec.funverse.tap
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The Pulse One hub drives the toy; its controls need a connected device. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PulseOneActivityTest {
    @get:Rule
    val standIns = StandIns()

    @After
    fun disconnect() {
        DeviceSteps.disconnectAll()
    }

    @Test
    fun basicControlSetsTheToysLevelAndZeroesItOnLeaving() {
        logIn("demo@example.com", "demo1234")
        val toy = DeviceSteps.connectSeedToy()
        val hub = WalletSteps.open("/app/PulseOneActivity", PulseOneActivity::class.java)
        assertEquals("已连接", hub.findViewById<TextView>(R.id.tvStatusText).text.toString())
        // The toy's status answer carries its battery.
        assertTrue(waitFor { hub.findViewById<TextView>(R.id.tvBattery).text.toString() == "电量 80%" })

        hub.findViewById<View>(R.id.ivBasicControl).performClick()
        val basic = startedScreen(BasicPlayActivity::class.java)
        basic.findViewById<View>(R.id.llHandBt).performClick()
        val hand = startedScreen(HandBTActivity::class.java)
        val levels = hand.findViewById<RecyclerView>(R.id.d)
        // The list fills after the screen opens, so the second row is polled for before it is
        // tapped.
        assertTrue(waitFor { levels.findViewHolderForAdapterPosition(1) != null })
        levels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue("toy level ${toy.shakeLevel}", waitFor { toy.shakeLevel == 2 })
        assertTrue(waitFor { levels.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ll).visibility == View.VISIBLE })

        hand.findViewById<View>(R.id.b).performClick()
        assertTrue(waitFor { hand.isFinishing })
        // Leaving must have zeroed the toy by the time the screen is finishing. This is checked
        // once, without polling.
        assertEquals(0, toy.shakeLevel)
    }

    @Test
    fun withoutAConnectedDeviceTheControlsStayShut() {
        logIn("demo@example.com", "demo1234")
        val hub = WalletSteps.open("/app/PulseOneActivity", PulseOneActivity::class.java)
        assertEquals("未连接", hub.findViewById<TextView>(R.id.tvStatusText).text.toString())
        assertReadable(hub.findViewById(R.id.ivStatus))
        val app = RuntimeEnvironment.getApplication()
        for (id in listOf(R.id.ivBasicControl, R.id.ivRhythmMaster, R.id.ivRippleInteract, R.id.ivStopChallenge)) {
            // The reset runs for each entry, so each check reads that entry's own toast rather
            // than the one before.
            ShadowToast.reset()
            hub.findViewById<View>(id).performClick()
            // The condition never holds, so this call only lets its wait pass before anything is
            // checked.
            waitFor(1) { false }
            assertEquals("请先连接设备!", ShadowToast.getTextOfLatestToast())
            // A refusal also means no activity was queued to start.
            assertNull(shadowOf(app).nextStartedActivity)
        }
        tap(hub.findViewById(R.id.ivBack))
        assertTrue(hub.isFinishing)
    }

    @Test
    fun aLostLinkShowsDisconnectedAndOffersToReconnect() {
        logIn("demo@example.com", "demo1234")
        DeviceSteps.connectSeedToy()
        val hub = WalletSteps.open("/app/PulseOneActivity", PulseOneActivity::class.java)
        // Cleared before the link drops; the checks below expect the hub to stay unconnected
        // afterwards.
        DataStoreManager.autoConnect = false
        // The link drops.
        BleManager.getInstance().disconnect(BLEManager.mBleDevice)
        val dialog = hub.shownDialog<ConnectStatusDialog>()
        assertEquals("设备连接已断开!", dialog.requireDialog().findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("重新连接", dialog.requireDialog().findViewById<TextView>(R.id.tvConfirm).text.toString())
        assertEquals("未连接", hub.findViewById<TextView>(R.id.tvStatusText).text.toString())
    }
}
