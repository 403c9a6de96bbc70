package com.priretec.funverse.ui.device

import android.view.View
import android.widget.TextView
import com.priretec.funverse.DeviceSteps
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.startedScreen
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J69: the device's settings page, reached from the Pulse One hub, disconnects the toy. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingActivityTest {
    @get:Rule
    val standIns = StandIns()

    @After
    fun disconnect() {
        DeviceSteps.disconnectAll()
    }

    @Test
    fun disconnectStopsTheToyAndClosesTheHub() {
        logIn("demo@example.com", "demo1234")
        val toy = DeviceSteps.connectSeedToy()
        val hub = WalletSteps.open("/app/PulseOneActivity", PulseOneActivity::class.java)
        hub.findViewById<View>(R.id.ivSetting).performClick()
        val settings = startedScreen(DeviceSettingActivity::class.java)
        assertEquals("Pulse One", settings.findViewById<TextView>(R.id.tvDeviceName).text.toString())
        val frames = toy.received.size

        settings.findViewById<View>(R.id.btnDisconnect).performClick()
        assertTrue(waitFor { settings.isFinishing && hub.isFinishing })
        assertEquals("设备已断开", ShadowToast.getTextOfLatestToast())
        assertFalse(BLEManager.isConnected())
        // The toy was told to stop before the link went down.
        assertTrue(toy.received.size > frames)
        assertEquals(0, toy.shakeLevel)
    }
}
