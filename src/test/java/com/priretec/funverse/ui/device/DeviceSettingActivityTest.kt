/*
 * Checks the device settings screen, reached from two places. From the hub with a toy connected,
 * disconnecting must send the toy at least one more frame, leave it at level 0, drop the BLE link,
 * show a toast and finish both screens. From an NFC band's screen, opened through ARouter with the
 * same extras the device tab passes, settings must receive the band's name, and back must close
 * that screen. A fixed screen size applies to the whole class.
 */
package com.priretec.funverse.ui.device

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.priretec.funverse.DeviceSteps
import com.priretec.funverse.bean.MyAllDeviceBean
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.startedScreen
import com.priretec.funverse.tap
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The device's settings page, reached from the Pulse One hub, disconnects the toy. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DeviceSettingActivityTest {
    @get:Rule
    val standIns = StandIns()

    @After
    fun disconnect() {
        // After runs even when a test fails, so a connected toy never carries into the next test.
        DeviceSteps.disconnectAll()
    }

    @Test
    fun disconnectStopsTheToyAndClosesTheHub() {
        logIn("demo@example.com", "demo1234")
        val toy = DeviceSteps.connectSeedToy()
        val hub = WalletSteps.open("/app/PulseOneActivity", PulseOneActivity::class.java)
        tap(hub.findViewById(R.id.ivSetting))
        val settings = startedScreen(DeviceSettingActivity::class.java)
        assertEquals("Pulse One", settings.findViewById<TextView>(R.id.tvDeviceName).text.toString())
        // The frame count is taken before the tap, so a larger count later proves that
        // disconnecting sent the toy something.
        val frames = toy.received.size

        settings.findViewById<View>(R.id.btnDisconnect).performClick()
        // The hub that opened settings must also close, not only settings.
        assertTrue(waitFor { settings.isFinishing && hub.isFinishing })
        assertEquals("设备已断开", ShadowToast.getTextOfLatestToast())
        assertFalse(BLEManager.isConnected())
        // The toy was told to stop before the link went down.
        assertTrue(toy.received.size > frames)
        assertEquals(0, toy.shakeLevel)
    }

    /** An NFC band's screen, opened as the device tab opens it, leads to its settings and back. */
    @Test
    fun theNfcScreenOpensItsSettingsAndGoesBack() {
        logIn("demo@example.com", "demo1234")
        val band = MyAllDeviceBean(id = 9, device_type = "nfc", name = "NFC 手环", code = "TAG-7")
        // The band's display name is passed as the title, and its id 9 as a string.
        ARouter.getInstance().build("/app/NFCControlActivity").withString("title", band.displayName)
            .withString("deviceId", "9").withParcelable("deviceBean", band).navigation()
        val screen = startedScreen(NFCControlActivity::class.java)
        tap(screen.findViewById(R.id.ivSetting))
        // The band's name reaches settings as the realName extra.
        assertEquals("NFC 手环", startedScreen(DeviceSettingActivity::class.java).intent.getStringExtra("realName"))
        tap(screen.findViewById(R.id.ivBack))
        assertTrue(screen.isFinishing)
    }
}
