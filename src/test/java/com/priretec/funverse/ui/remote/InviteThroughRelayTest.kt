package com.priretec.funverse.ui.remote

import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.service.WebSocketService
import com.priretec.funverse.shownDialog
import com.priretec.funverse.ui.login.LoginViewModel
import com.priretec.funverse.ui.main.MainActivity
import com.priretec.funverse.ui.remote.dialog.ConnectInviteDialog
import com.priretec.funverse.waitFor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J75: an invite sent through the relay shows the invite dialog on the invited user's main screen. */
@RunWith(RobolectricTestRunner::class)
class InviteThroughRelayTest {
    @get:Rule
    val standIns = StandIns()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun anInviteFromAnotherUserShowsTheInviteDialog() {
        // The invited side: the seed user (id 1) on the main screen, whose socket service is started
        // as Android starts it.
        LoginViewModel(app).login("demo@example.com", "demo1234", null)
        assertTrue(waitFor { UserManager.isLogin() })
        "/app/MainActivity".navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertTrue("socket service started", waitFor { shadowOf(app).peekNextStartedService() != null })
        Robolectric.buildService(WebSocketService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val relay = standIns.backend.relay!!
        assertTrue("main screen bound to the relay", waitFor(15) { relay.isBound(1) })

        // The inviting side (moon, id 3) on its own socket.
        val socket: WebSocket = OkHttpClient().newWebSocket(Request.Builder().url(relay.url).build(), object : WebSocketListener() {})
        socket.send("""{"type":"bind","uid":"3"}""")
        assertTrue(waitFor { relay.isBound(3) })
        socket.send("""{"type":"send","uid":1,"content":{"action":"invite","status":1,"data":{"id":3,"wx_nick_name":"月白","header_pic":"","gender":2}}}""")

        val dialog = main.shownDialog<ConnectInviteDialog>()
        val shown = WalletSteps.texts(dialog.requireDialog().window!!.decorView)
        assertTrue("dialog names the inviter: $shown", shown.any { "月白" in it })
        socket.close(1000, null)
    }
}
