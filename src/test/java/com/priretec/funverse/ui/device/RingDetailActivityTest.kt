/*
 * Follows one session on the ring screen. Setup creates a chat session and registers the ring
 * through the app's own Request calls, turns on Bluetooth with scan and location permissions, then
 * opens the screen by its route. The test waits for the connection and for health rows uploaded to
 * the store. It checks that the heart rate shown is one of those uploaded, and, once last night
 * has ended, that the sleep figures match StandInRing's own night. It then checks the layout and
 * the settings extra, and binds a robot through two dialogs until the store records it. Before and
 * After swap the refresh header and reset RingManager's shared state, which outlives the activity.
 */
package com.priretec.funverse.ui.device

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.assertReadable
import com.priretec.funverse.click
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.RingManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.onScreen
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.tap
import com.priretec.funverse.ui.device.dialog.RingConfirmRobotDialog
import com.priretec.funverse.ui.dialog.SelectRobotDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import com.yucheng.ycbtsdk.StandInRing
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.device.StandInBluetooth

/** The ring page connects the ring, syncs and uploads its readings, and binds a robot to it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RingDetailActivityTest {
    @get:Rule
    val standIns = StandIns()

    @Before
    fun plainRefreshHeader() = WalletSteps.usePlainRefreshHeader()

    @After
    fun tearDown() {
        WalletSteps.useAppRefreshHeader()
        RingManager.disconnect()
        RingManager.currentDeviceBean = null
        RingManager.resetManualDisconnect()
        // The condition never holds, so this call only lets its wait pass after the disconnect.
        waitFor(1) { false }
    }

    private fun RingDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun ringSyncsItsReadingsAndAChattedRobotBecomesItsCompanion() {
        logIn("demo@example.com", "demo1234")
        // The user has chatted with 晴川 before: the chat screen stores the session this way.
        val session = Request.updateChatSession("你好", "1").request()
        // The device tab registered the ring when it first connected it.
        val ringAdded = Request.connectRingDevice("R8 D610", "C0:FF:EE:52:38:01").request()
        // Both requests must finish before Bluetooth is set up, so the ring is already registered
        // when the screen loads.
        assertTrue(waitFor { session.isCompleted && ringAdded.isCompleted })
        StandInBluetooth.enable()
        StandInBluetooth.grantScanPermissions()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)

        "/app/RingDetailActivity".withParams("title", "智能戒指").withParams("bluetoothName", "R8 D610").navigation()
        val ring = startedScreen(RingDetailActivity::class.java)
        // Connecting gets the longer wait of 20, since it includes a scan.
        assertTrue(waitFor(20) { ring.text(R.id.tvCardRingStatus) == "已连接" })
        assertEquals("智能戒指", ring.text(R.id.tvCardRingName))
        // Connecting syncs the ring and uploads its readings.
        assertTrue(waitFor(20) { standIns.backend.store.table("ring_health").isNotEmpty() })
        // The range 30..220 only checks that an uploaded row holds a plausible heart rate, not a
        // fixed value.
        assertTrue(standIns.backend.store.table("ring_health").first().getIntValue("heart_rate") in 30..220)
        // The screen opened on connecting shows the synced heart rate and last night's sleep.
        val hearts = standIns.backend.store.table("ring_health").map { it.getIntValue("heart_rate").toString() }
        // Any uploaded heart rate may be the one shown, so the label is matched against all of
        // them.
        assertTrue(waitFor(10) { ring.text(R.id.tvTopHeart) in hearts })
        val now = System.currentTimeMillis()
        // The night is rebuilt from the start of today. Its figures are checked only if it has
        // already ended; otherwise there is no full night to show.
        val night = StandInRing().sleepEndingOn(StandInRing.startOfDay(now))
        if (night.end <= now) {
            // For example, 445 minutes gives "7h 25m", and the top label drops the space to show
            // "7h25m".
            val hm = { m: Int -> "${m / 60}h ${m % 60}m" }
            val clock = { t: Long -> SimpleDateFormat("HH:mm", Locale.getDefault()).format(t) }
            assertTrue(waitFor(10) { ring.text(R.id.tvTopSleep) == hm(night.asleepMinutes).replace(" ", "") })
            assertEquals(listOf("入睡:  ${clock(night.start)}", "醒来:  ${clock(night.end)}", hm(night.deepMinutes), hm(night.lightMinutes), hm(night.remMinutes)),
                listOf(R.id.tvSleepStartTime, R.id.tvSleepEndTime, R.id.tvDeepSleepDuration, R.id.tvLightSleepDuration, R.id.tvRemSleepDuration).map { ring.text(it) })
        }

        // The status, the actions and the cards' values share the one screen.
        for (id in listOf(R.id.tvCardRingStatus, R.id.btnWakeRobot, R.id.btnChangeRobot, R.id.tvTopSteps, R.id.tvTopHeart, R.id.tvTopSleep, R.id.tvDeepSleepDuration, R.id.tvDetailSteps, R.id.tvDetailHeartVal)) {
            // The message is the view's resource entry name, so a failure names the view that is
            // off screen.
            assertTrue(ring.resources.getResourceEntryName(id), onScreen(ring.findViewById(id)))
        }
        assertReadable(ring.findViewById(R.id.tvCardRingStatus))
        tap(ring.findViewById(R.id.ivSetting))
        assertEquals("R8 D610", startedScreen(DeviceSettingActivity::class.java).intent.getStringExtra("bluetoothName"))

        tap(ring.findViewById(R.id.btnChangeRobot))
        val pick = ring.shownDialog<SelectRobotDialog>()
        val robots = pick.requireDialog().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitFor { WalletSteps.texts(robots).any { "晴川" in it } })
        robots.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The choice takes effect only once the second dialog is confirmed.
        ring.shownDialog<RingConfirmRobotDialog>().click(R.id.tvConfirm)
        assertEquals("晴川", ring.text(R.id.tvBoundRobotName))
        assertEquals("已更换陪伴对象为晴川", ShadowToast.getTextOfLatestToast())
        val rings = standIns.backend.store.table("user_rings")
        // The save reaches the store later than the label, so it is polled for until a ring row
        // has digital_id 1.
        assertTrue(waitFor { rings.any { it.num("digital_id") == 1L } })
        tap(ring.findViewById(R.id.ivBack))
        assertTrue(ring.isFinishing)
    }

    /**
     * getLongValue gives 0 for a missing key, so comparing with 1L fails instead of throwing.
     */
    private fun com.alibaba.fastjson.JSONObject.num(key: String) = getLongValue(key)
}
