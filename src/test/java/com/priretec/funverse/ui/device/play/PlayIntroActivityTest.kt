/*
 * Runs the device plot play flow. It goes from the hub's card through the intro, role list, role
 * profile and device confirm screens to the interact and finish screens, and checks that the toy
 * plays and the try balance falls from 3 to 2. A second test checks the confirm screen's two
 * gates: a device for a normal user, and enough tries for an admin. A third test connects the
 * first listed device once the Bluetooth notice is accepted. openStargazingConfirm opens the
 * confirm screen directly by route with a consume of 2, skipping the earlier screens. Before and
 * After swap the refresh header and drop all links.
 */
package com.priretec.funverse.ui.device.play

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.DeviceSteps
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.click
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.device.PulseOneActivity
import com.priretec.funverse.ui.device.dialog.ConnectDeviceDialog
import com.priretec.funverse.ui.dialog.CommonPermissionDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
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
import org.robolectric.shadows.ShadowToast
import stubs.device.StandInBluetooth
import stubs.device.StandInToy

/** Device plot play, from the hub's card through a role's scene to its end; a scene costs tries. */
@RunWith(RobolectricTestRunner::class)
class PlayIntroActivityTest {
    @get:Rule
    val standIns = StandIns()

    @Before
    fun plainRefreshHeader() = WalletSteps.usePlainRefreshHeader()

    @After
    fun tearDown() {
        WalletSteps.useAppRefreshHeader()
        DeviceSteps.disconnectAll()
    }

    @Test
    fun aScenePlaysOnTheToyAndUsesItsTries() {
        logIn("demo@example.com", "demo1234")
        val toy = DeviceSteps.connectSeedToy()
        val hub = WalletSteps.open("/app/PulseOneActivity", PulseOneActivity::class.java)
        hub.findViewById<View>(R.id.ivRhythmMaster).performClick()
        startedScreen(PlayIntroActivity::class.java).findViewById<View>(R.id.btnRoleList).performClick()
        val roles = startedScreen(PlayRoleListActivity::class.java).findViewById<RecyclerView>(R.id.rvRole)
        // Roles load from the backend, so the list is polled before its first row is tapped.
        assertTrue(waitFor { "海风" in WalletSteps.texts(roles) })
        roles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val profile = startedScreen(PlayRoleProfileActivity::class.java)
        assertTrue(waitFor { "海边散步" in WalletSteps.texts(profile.findViewById(R.id.rvScene)) })
        profile.findViewById<View>(R.id.tvStart).performClick()

        val confirm = startedScreen(PlayDeviceConfirmActivity::class.java)
        val balance = confirm.findViewById<TextView>(R.id.tvBalance)
        // Three tries before the scene; the finish screen must show 2, so this scene takes one.
        assertTrue(waitFor { balance.text.toString() == "剩余体验次数 3 次" })
        confirm.findViewById<View>(R.id.tvStart).performClick()
        val interact = startedScreen(PlayDeviceInteractActivity::class.java)
        assertEquals("海边散步", interact.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Any nonzero level in mode 2 counts, since no exact level is required.
        assertTrue("toy ${toy.mode}/${toy.shakeLevel}", waitFor { toy.mode == 2 && toy.shakeLevel > 0 })

        interact.findViewById<View>(R.id.tvEnd).performClick()
        val finish = startedScreen(PlayFinishActivity::class.java)
        assertEquals("「海边散步」体验完成", finish.findViewById<TextView>(R.id.tvSceneTitle).text.toString())
        assertTrue(waitFor { finish.findViewById<TextView>(R.id.tvBalance).text.toString() == "剩余体验次数 2 次" })
        // Ending the scene must have zeroed the toy by the time the finish screen shows.
        assertEquals(0, toy.shakeLevel)
    }

    @Test
    fun startNeedsADeviceAndEnoughTries() {
        logIn("demo@example.com", "demo1234")
        val app = RuntimeEnvironment.getApplication()
        // Cleared so that an activity started earlier cannot be taken for one the confirm screen
        // started.
        shadowOf(app).clearNextStartedActivities()
        val confirm = openStargazingConfirm()
        confirm.findViewById<View>(R.id.tvStart).performClick()
        // Without a device, starting opens the connect dialog instead of the scene.
        confirm.shownDialog<ConnectDeviceDialog>()
        assertEquals("请先连接设备!", ShadowToast.getTextOfLatestToast())

        // An admin needs no device, but two tries for this scene when only one is left.
        standIns.backend.store.table("users").first { it.getString("account") == "moon@example.com" }["is_admin"] = 1
        // One free try against a scene that costs two.
        standIns.backend.store.record("settings")["plot_experience_free_times"] = 1
        logIn("moon@example.com", "moon1234")
        val admin = openStargazingConfirm()
        assertTrue(waitFor { admin.findViewById<TextView>(R.id.tvBalance).text.toString() == "剩余体验次数 1 次" })
        admin.findViewById<View>(R.id.tvStart).performClick()
        val charge = admin.shownDialog<DevicePlayChargeDialog>()
        assertEquals("每段剧情消耗 2 次", charge.requireDialog().findViewById<TextView>(R.id.tvConsume).text.toString())
        // The condition never holds, so this call only lets its wait pass before checking that
        // nothing started.
        waitFor(1) { false }
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theFirstDeviceTappedConnectsOnceTheBluetoothNoticeIsAccepted() {
        logIn("demo@example.com", "demo1234")
        // The user has added the seed toy (its code FV-0001) and has never connected a device.
        var added = false
        // The callback sets the flag once binding succeeds, and the flag is polled below.
        Request.deviceBind("FV-0001").request { added = true }
        assertTrue(waitFor { added })
        StandInBluetooth.install(StandInToy(name = "MODEL-A1"))
        StandInBluetooth.grantScanPermissions()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).clearNextStartedActivities()
        val confirm = openStargazingConfirm()
        confirm.findViewById<View>(R.id.tvConnect).performClick()
        val devices = confirm.shownDialog<ConnectDeviceDialog>().requireDialog().findViewById<RecyclerView>(R.id.rvDevice)
        assertTrue(waitFor { devices.findViewHolderForAdapterPosition(0) != null })
        devices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The device list closes behind the Bluetooth notice; accepting it connects the toy.
        confirm.shownDialog<CommonPermissionDialog>().click(R.id.tvBtnRight)
        // Connecting gets the longer wait of 20, since it includes a scan.
        assertTrue(waitFor(20) { BLEManager.isConnected() })
    }

    /** The confirm screen of the scene 看星星, which costs two tries, opened by its route. */
    private fun openStargazingConfirm(): PlayDeviceConfirmActivity {
        "/app/PlayDeviceConfirmActivity".withParams("id", "2").withParams("plotId", "1")
            .withParams("title", "看星星").withParams("consume", "2").navigation()
        return startedScreen(PlayDeviceConfirmActivity::class.java)
    }
}
