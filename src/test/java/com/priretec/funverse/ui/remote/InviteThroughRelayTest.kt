package com.priretec.funverse.ui.remote

import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.startedScreen
import com.xmxyxl.funverse.R
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.manager.WebSocketManager
import com.priretec.funverse.service.WebSocketService
import com.priretec.funverse.shownDialog
import com.priretec.funverse.ui.login.LoginViewModel
import com.priretec.funverse.ui.main.MainActivity
import com.priretec.funverse.ui.remote.dialog.ConnectInviteDialog
import com.priretec.funverse.ui.remote.dialog.SearchIdDialog
import com.priretec.funverse.ui.remote.dialog.SearchResultDialog
import com.priretec.funverse.ext.request
import com.priretec.funverse.waitFor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An invite sent through the relay shows on the invited user's main screen, and is accepted there. */
@RunWith(RobolectricTestRunner::class)
class InviteThroughRelayTest {
    @get:Rule
    val standIns = StandIns()

    private val app get() = RuntimeEnvironment.getApplication()

    /** The seed user (id 1) on the main screen, whose socket service is started as Android starts it, bound to the relay. */
    private fun mainScreen(): MainActivity {
        LoginViewModel(app).login("demo@example.com", "demo1234", null)
        assertTrue(waitFor { UserManager.isLogin() && UserManager.userId == "1" })
        "/app/MainActivity".navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { screens.add(it) }.get()
        assertTrue("socket service started", waitFor { shadowOf(app).peekNextStartedService() != null })
        Robolectric.buildService(WebSocketService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        assertTrue("main screen bound to the relay", waitFor(15) { standIns.backend.relay!!.isBound(1) })
        return main
    }

    /** Moon's phone (id 3): its own socket on the relay, keeping what it receives. */
    private fun moonSocket(): WebSocket {
        val relay = standIns.backend.relay!!
        val socket = OkHttpClient().newWebSocket(Request.Builder().url(relay.url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                moonReceived.add(text)
            }
        })
        socket.send("""{"type":"bind","uid":"3"}""")
        assertTrue(waitFor { relay.isBound(3) })
        return socket
    }

    private fun mainScreenAndInviter(): Pair<MainActivity, WebSocket> {
        val main = mainScreen()
        val socket = moonSocket()
        socket.send("""{"type":"send","uid":1,"content":{"action":"invite","status":1,"data":{"id":3,"wx_nick_name":"月白","header_pic":"","gender":2}}}""")
        return main to socket
    }

    /**
     * The invite dialog on the main screen. Main screens that earlier tests left undestroyed still
     * collect the shared socket's messages and show theirs on the current screen too: any one of
     * them answers.
     */
    private fun inviteDialog(main: MainActivity): ConnectInviteDialog {
        assertTrue(waitFor { main.supportFragmentManager.fragments.any { it is ConnectInviteDialog } })
        return main.supportFragmentManager.fragments.filterIsInstance<ConnectInviteDialog>().first()
    }

    private val screens = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    /** The main screen collects the shared socket's messages until it is destroyed. */
    @After
    fun closeScreensAndSocket() {
        screens.forEach { it.pause().stop().destroy() }
        WebSocketManager.instance.disconnect()
    }

    private val moonReceived = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Test
    fun anInviteFromAnotherUserShowsTheInviteDialog() {
        val (main, socket) = mainScreenAndInviter()
        val dialog = inviteDialog(main)
        val shown = WalletSteps.texts(dialog.requireDialog().window!!.decorView)
        assertTrue("dialog names the inviter: $shown", shown.any { "月白" in it })
        socket.close(1000, null)
    }

    /**
     * Accepting answers the inviter (status 2) and opens the live control screen; the inviter's
     * control command then reaches this phone's screen, which has no device connected to drive.
     */
    @Test
    fun acceptingOpensTheControlScreenWhereThePartnersCommandsArrive() {
        val (main, socket) = mainScreenAndInviter()
        inviteDialog(main).binding.b.performClick()
        assertTrue(waitFor { moonReceived.any { "\"status\":2" in it && "\"from_uid\":1" in it } })
        val control = startedScreen(ConnectControlActivity::class.java)
        assertEquals("月白", control.findViewById<TextView>(R.id.tvName).text.toString())

        socket.send("""{"type":"send","uid":1,"content":{"action":"control","status":1,"data":{"type":2,"vibration":60,"suction":0}}}""")
        assertTrue(waitFor { control.findViewById<TextView>(R.id.tvReceived).text.toString() == "TA正在遥控你，但你还没有连接设备" })

        socket.send("""{"type":"send","uid":1,"content":{"action":"control_end","status":1}}""")
        assertEquals(ConnectStatusActivity::class.java.name, nextScreenName())
        socket.close(1000, null)
    }

    /**
     * The controlling side: this phone finds moon by the code moon shares, invites, and once moon
     * accepts, its control choices go to moon through the relay.
     */
    @Test
    fun aCodeFoundUserWhoAcceptsIsControlledFromTheControlScreen() {
        LoginViewModel(app).login("moon@example.com", "moon1234", null)
        assertTrue(waitFor { UserManager.userId == "3" })
        var code: String? = null
        com.priretec.funverse.network.Request.remoteShare().request { code = it?.code }
        assertTrue(waitFor { code != null })
        mainScreen()
        val socket = moonSocket()

        "/app/RemoteControlActivity".navigation()
        val remote = startedScreen(RemoteControlActivity::class.java)
        remote.binding.m.performClick()
        remote.shownDialog<SearchIdDialog>().binding.run {
            a.setText(code)
            d.performClick()
        }
        val found = remote.shownDialog<SearchResultDialog>()
        assertTrue(WalletSteps.texts(found.requireDialog().window!!.decorView).contains("月白"))
        found.binding.d.performClick()
        assertTrue(waitFor { moonReceived.any { "\"action\":\"invite\"" in it && "\"status\":1" in it && "\"from_uid\":1" in it } })

        socket.send("""{"type":"send","uid":1,"content":{"action":"invite","status":2,"data":{"id":3,"wx_nick_name":"月白","header_pic":"","gender":2}}}""")
        val control = startedScreen(ConnectControlActivity::class.java)
        val rvMode = control.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvMode)
        assertTrue(waitFor { rvMode.childCount > 3 })
        rvMode.getChildAt(3).performClick()
        assertTrue(waitFor { moonReceived.any { "\"action\":\"control\"" in it && "\"vibration\":60" in it } })
        socket.close(1000, null)
    }
}
