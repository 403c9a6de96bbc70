/*
 * Opens MainActivity the way the app does after login and checks the bottom tabs, recreation, ring
 * connection and the back key. openMain logs in through LoginViewModel and first runs any
 * NamedRequests, so the backend already holds earlier activity. It then follows the route, builds
 * the activity from the started intent and keeps the controller for recreation. openTab clicks a
 * tab and waits until the page's visible text contains a marker, which texts gathers by walking
 * the view tree.
 */
package com.priretec.funverse.ui.main

import android.Manifest
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.click
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.NetLaunchManager.NamedRequest
import com.priretec.funverse.manager.RingManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.shownDialog
import com.priretec.funverse.tap
import com.priretec.funverse.ui.club.ClubFragment
import com.priretec.funverse.ui.device.DeviceFragment
import com.priretec.funverse.ui.device.adapter.MyAllDeviceAdapter
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.dialog.QuiteAppDialog
import com.priretec.funverse.ui.home.HomeFragment
import com.priretec.funverse.ui.login.LoginViewModel
import com.priretec.funverse.ui.message.MessageFragment
import com.priretec.funverse.ui.mine.MineFragment
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import com.yucheng.ycbtsdk.StandInRing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.device.StandInBluetooth

/** The main screen and its tabs, logged in as the seed user. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val standIns = StandIns()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Logs in as LoginActivity does, makes the stored requests [before] (what the user did on an
     * earlier day), and opens the main screen by its route, as the login screen does.
     */
    private fun openMain(vararg before: NamedRequest<*>): MainActivity {
        // Login finishes asynchronously, so the wait for UserManager.isLogin must pass before the
        // stored requests run.
        LoginViewModel(app).login("demo@example.com", "demo1234", null)
        assertTrue(waitFor { UserManager.isLogin() })
        before.forEach { request ->
            val job = request.request()
            // Each request is awaited before the next one starts, so several requests reach the
            // backend in the given order, as the two-ring test relies on.
            assertTrue(waitFor { job.isCompleted })
        }
        "/app/MainActivity".navigation()
        // The route only starts an intent; building the activity from it also checks that the
        // route leads to MainActivity.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return controller.get()
    }

    /**
     * Set by openMain and read by the recreation test; reading it before openMain throws, because
     * it is lateinit.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** Clicks the bottom tab at [index] and waits until the page's view shows [text]. */
    private fun MainActivity.openTab(index: Int, text: String) {
        val tabs = findViewById<RecyclerView>(R.id.tabRecycler)
        tabs.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        val page = { getCurrentFragment()?.view }
        // The failure message lists the page's visible texts, so a failed wait shows what the tab
        // did display.
        assertTrue("tab $index shows $text: ${page()?.let { texts(it) }}", waitFor { page()?.let { text in texts(it) } == true })
    }

    /**
     * A view that is not VISIBLE hides its whole subtree, so text inside a gone or invisible
     * parent never counts; any view that is neither a TextView nor a ViewGroup adds nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun opensOnHomeAndTheFeedShowsTheSeedRobots() {
        val main = openMain()
        assertTrue(main.getCurrentFragment() is HomeFragment)
        val home = main.getCurrentFragment()!!
        assertTrue(waitFor { "晴川" in texts(home.requireView()) })
    }

    @Test
    fun afterTheScreenIsRecreatedTheCurrentPageIsTheOneShown() {
        openMain()
        // recreate destroys the activity and rebuilds it from its saved state; the checks then
        // confirm the rebuilt activity shows Home again with the fragment attached.
        val main = controller.recreate().get()
        assertTrue(waitFor { main.getCurrentFragment() is HomeFragment })
        assertTrue(main.getCurrentFragment()!!.isAdded)
    }

    @Test
    fun clubMessageAndMeTabsShowTheirContent() {
        // The user has chatted with 晴川 before: the chat screen stores the session this way.
        val main = openMain(Request.updateChatSession("你好", "1"))
        main.openTab(2, "今天做了一张小木凳。")
        assertTrue(main.getCurrentFragment() is ClubFragment)
        main.openTab(3, "晴川")
        assertTrue(main.getCurrentFragment() is MessageFragment)
        main.openTab(4, "小林")
        assertTrue(main.getCurrentFragment() is MineFragment)
    }

    @Test
    fun deviceTabShowsTheUsersDevice() {
        // The user connected the seed toy before: BLEManager reports a connection this way.
        val main = openMain(Request.connectDevice("MODEL-A1", "AA:BB:CC:DD:EE:01", ""))
        main.openTab(1, "示例设备")
        assertTrue(main.getCurrentFragment() is DeviceFragment)
    }

    /**
     * The tall screen qualifier leaves room to lay out both rings' rows;
     * findViewHolderForAdapterPosition returns null for a row that is not laid out.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun withTwoRingsOnlyTheConnectedOneShowsAsConnected() {
        // The user has two rings; the one in reach is the stand-in's R8 D610.
        val main = openMain(Request.connectRingDevice("R9 Lite", "C0:FF:EE:52:38:02"), Request.connectRingDevice(StandInRing.NAME, StandInRing.MAC))
        // Bluetooth, scan permissions and coarse location are all set up before the device tab
        // opens.
        StandInBluetooth.enable()
        StandInBluetooth.grantScanPermissions()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        main.openTab(1, "智能戒指")
        val tab = main.getCurrentFragment()!!
        val page = tab.requireView()
        val list = (page as ViewGroup).descendants.filterIsInstance<RecyclerView>().first { it.adapter is MyAllDeviceAdapter }
        val adapter = list.adapter as MyAllDeviceAdapter
        try {
            // The position comes from the adapter's data by the ring's MAC, so the order of the
            // rows does not matter.
            tap(list.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.code == StandInRing.MAC })!!.itemView)
            // The ring privacy terms come first; the user agrees.
            val privacy = tab.childFragmentManager
            assertTrue(waitFor { privacy.findFragmentByTag("ring_privacy") != null })
            (privacy.findFragmentByTag("ring_privacy") as CommonDialog).click(R.id.tvBtnRight)
            // Connecting can take long, hence the limit of 20; both RingManager and the page's
            // text must show the connection before the rows are compared.
            assertTrue(waitFor(20) { RingManager.isConnected() && "已连接" in texts(page) })
            // A wait that never holds, used only to let its limit of 1 pass so the list can rebind
            // its rows.
            waitFor(1) { false }
            val shown = adapter.data.indices.associate { position ->
                val card = list.findViewHolderForAdapterPosition(position)!!.itemView
                adapter.data[position].code to ("已连接" in texts(card))
            }
            // Maps each row's MAC to whether it shows the connected label: only the ring actually
            // reached counts, not the other stored ring.
            assertEquals(mapOf("C0:FF:EE:52:38:02" to false, StandInRing.MAC to true), shown)
        } finally {
            // Runs even when an assertion fails, so the connection and current ring held by
            // RingManager do not carry over into other tests.
            RingManager.disconnect()
            RingManager.currentDeviceBean = null
        }
    }

    @Test
    fun backAsksBeforeQuittingAndEachButtonDoesWhatItSays() {
        val main = openMain()
        val back = {
            main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            main.shownDialog<QuiteAppDialog>()
        }
        val dialog = back()
        val views = listOf(R.id.titleView, R.id.cancelView, R.id.confirmView).map { dialog.requireDialog().findViewById<TextView>(it) }
        assertEquals(listOf("确定要退出应用吗？", "退出", "继续使用"), views.map { it.text.toString() })
        // A width above zero shows that each label was laid out in the dialog, not only given its
        // text.
        assertTrue(views.all { it.width > 0 })

        // "继续使用" stays on the main screen.
        dialog.click(R.id.confirmView)
        assertTrue(main.supportFragmentManager.fragments.none { it is QuiteAppDialog })
        assertFalse(main.isFinishing)

        // "退出" finishes every screen (the process ends 500 ms later, which the test does not wait for).
        back().requireDialog().findViewById<View>(R.id.cancelView).performClick()
        assertTrue(main.isFinishing)
    }
}
