package com.priretec.funverse

import com.priretec.funverse.bean.DeviceBean
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.RippleManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.device.DeviceSearchActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.device.StandInBluetooth
import stubs.device.StandInToy

/** Steps the device tests share: the seed toy connected, and everything let go after. */
object DeviceSteps {
    /**
     * Connects the seed toy (MODEL-A1) of the logged-in user the way the device screens do
     * (MBBaseActivity.connectDevice); answers once the stop frame that a new connection sends has
     * reached the toy.
     */
    fun connectSeedToy(): StandInToy {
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

    /** Stops any ripple and lets the device go: BLEManager holds it as long as the test JVM. */
    fun disconnectAll() {
        RippleManager.stop()
        BLEManager.disconnectAllDevice()
        BLEManager.isConnecting = false
        BLEManager.mDevice = null
        BLEManager.mBleDevice = null
        waitFor(1) { false }
    }
}
