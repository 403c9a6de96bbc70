package com.priretec.funverse.manager

import com.priretec.funverse.StandIns
import com.priretec.funverse.bean.DeviceBean
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.device.DeviceSearchActivity
import com.priretec.funverse.ui.login.LoginViewModel
import com.priretec.funverse.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.device.StandInBluetooth
import stubs.device.StandInToy

/** Connecting the seed toy as the device screens do. */
@RunWith(RobolectricTestRunner::class)
class BLEManagerTest {
    @get:Rule
    val standIns = StandIns()

    @After
    fun disconnect() {
        BLEManager.disconnectAllDevice()
        BLEManager.isConnecting = false
    }

    /**
     * Logs in as the seed user, fetches the seed device (MODEL-A1) from the backend as the device
     * screens do, puts a toy of that model within reach and connects it through
     * MBBaseActivity.connectDevice (the device list's and search page's path).
     */
    private fun connectSeedToy(): StandInToy {
        LoginViewModel(RuntimeEnvironment.getApplication()).login("demo@example.com", "demo1234", null)
        assertTrue(waitFor { UserManager.isLogin() })
        var device: DeviceBean? = null
        Request.deviceDetail("MODEL-A1", null).request { device = it }
        assertTrue("seed device", waitFor { device != null })
        val toy = StandInBluetooth.install(StandInToy(name = "MODEL-A1"))
        StandInBluetooth.grantScanPermissions()
        val screen = Robolectric.buildActivity(DeviceSearchActivity::class.java).setup().get()
        var code: Int? = null
        screen.connectDevice(device) { c, _ -> code = c }
        assertTrue("connected (callback $code)", waitFor(20) { BLEManager.isConnected() })
        return toy
    }

    @Test
    fun connectDeviceFindsTheSeedToyAndReportsItConnected() {
        connectSeedToy()
        assertTrue(waitFor { BLEManager.connectStatus.value == 1 })
        assertEquals("MODEL-A1", BLEManager.mDevice?.model_number)
        assertNotNull(BLEManager.mBleDevice)
        assertEquals("C0:FF:EE:00:00:01", BLEManager.mBleDevice?.mac)
    }
}
