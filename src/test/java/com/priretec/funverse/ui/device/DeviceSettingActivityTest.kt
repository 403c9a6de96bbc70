package com.priretec.funverse.ui.device

import android.view.View
import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.bean.DeviceBean
import com.priretec.funverse.ext.request
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.network.Request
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.device.StandInBluetooth
import stubs.device.StandInToy

/** J69: the device's settings page, reached from the Pulse One hub, disconnects the toy. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingActivityTest {
    @get:Rule
    val standIns = StandIns()

    @After
    fun disconnect() {
        BLEManager.disconnectAllDevice()
        BLEManager.isConnecting = false
        BLEManager.mDevice = null
        BLEManager.mBleDevice = null
        waitFor(1) { false }
    }

    @Test
    fun disconnectStopsTheToyAndClosesTheHub() {
        logIn("demo@example.com", "demo1234")
        val toy = connectSeedToy()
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

    /** Connects the seed toy (MODEL-A1) the way the device screens do (MBBaseActivity.connectDevice). */
    private fun connectSeedToy(): StandInToy {
        var device: DeviceBean? = null
        Request.deviceDetail("MODEL-A1", null).request { device = it }
        assertTrue("seed device", waitFor { device != null })
        val toy = StandInBluetooth.install(StandInToy(name = "MODEL-A1"))
        StandInBluetooth.grantScanPermissions()
        val search = Robolectric.buildActivity(DeviceSearchActivity::class.java).setup().get()
        search.connectDevice(device) { _, _ -> }
        assertTrue("connected", waitFor(20) { BLEManager.isConnected() })
        assertTrue(waitFor { toy.received.isNotEmpty() })
        search.finish()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        return toy
    }
}
