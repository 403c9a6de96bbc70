package com.priretec.funverse.manager

import com.google.gson.Gson
import com.priretec.funverse.StandIns
import com.priretec.funverse.service.WebSocketService
import com.priretec.funverse.ui.login.LoginViewModel
import com.priretec.funverse.ui.main.MainViewModel
import com.priretec.funverse.waitFor
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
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

/**
 * A remote-control invite between two users through the relay stand-in. This phone
 * is the app logged in as 阿河 (id 2): its socket service connects [WebSocketManager.instance] to
 * the address of `GET /mini/remote/share`; the other phone, 小林 (id 1), is a second
 * [WebSocketManager]. Each binds when the relay greets it and sends as the main screen does
 * (`ui/main/WebsocketMessageCollector.kt`, `MainActivity.socketActin`).
 */
@RunWith(RobolectricTestRunner::class)
class WebSocketManagerTest {
    @get:Rule
    val standIns = StandIns()

    private val app get() = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** A user's socket: keeps what arrives and answers the relay's greeting with a bind, as the
     *  main screen's collector does. */
    private inner class Phone(val manager: WebSocketManager, uid: String, val send: (String) -> Unit = { manager.sendMessage(it) }) {
        val received: MutableList<JSONObject> = Collections.synchronizedList(ArrayList())

        init {
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                manager.messages.collect { text ->
                    val json = JSONObject(text)
                    received.add(json)
                    if (json.getString("type") == "connect") send(Gson().toJson(hashMapOf("type" to "bind", "uid" to uid)))
                }
            }
        }

        fun relayed(): JSONObject? = synchronized(received) { received.lastOrNull { it.getString("type") == "send" } }
    }

    private fun invite(to: Any, status: Int, me: Map<String, Any>) = Gson().toJson(
        hashMapOf("type" to "send", "uid" to to, "content" to hashMapOf("action" to "invite", "status" to status, "data" to me))
    )

    @After
    fun closeSockets() {
        WebSocketManager.instance.disconnect()
        scope.cancel()
    }

    @Test
    fun anInviteIsRelayedToTheBoundUserAndTheAcceptanceComesBack() {
        val login = LoginViewModel(app).apply { login("river@example.com", "river1234", null) }
        assertTrue(waitFor { login.loginSuccess.value != null })
        InitManager.getWebSocket()
        assertTrue(waitFor { DataStoreManager.webSocketUrl.isNotBlank() })
        val mainViewModel = MainViewModel(app)
        val mine = Phone(WebSocketManager.instance, UserManager.userId) { mainViewModel.sendMessage(it) }
        // The socket service, started as the main screen starts it and run as Android would.
        WebSocketService.start(app)
        Robolectric.buildService(WebSocketService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        assertTrue(waitFor { standIns.backend.relay!!.isBound(2) })

        val other = Phone(WebSocketManager(scope), "1")
        val xiaoLin = mapOf("id" to 1, "wx_nick_name" to "小林", "header_pic" to "", "gender" to 2)
        // Nothing goes out before the socket is open.
        assertFalse(other.manager.sendMessage(invite(2, 1, xiaoLin)))
        other.manager.connect(DataStoreManager.webSocketUrl)
        assertTrue(waitFor { other.manager.status.value == WebSocketStatus.CONNECTED && standIns.backend.relay!!.isBound(1) })
        assertTrue(other.manager.sendMessage(invite(2, 1, xiaoLin)))

        assertTrue(waitFor { mine.relayed() != null })
        val invite = mine.relayed()!!
        assertEquals(1, invite.getInt("from_uid"))
        assertEquals(2, invite.getInt("to_uid"))
        val content = invite.getJSONObject("content")
        assertEquals("invite", content.getString("action"))
        assertEquals(1, content.getInt("status"))
        assertEquals("小林", content.getJSONObject("data").getString("wx_nick_name"))

        // Accepting answers the sender with status 2 and this user's profile.
        mainViewModel.sendMessage(invite(invite.getInt("from_uid"), 2, mapOf("id" to 2, "wx_nick_name" to "阿河", "header_pic" to "", "gender" to 1)))
        assertTrue(waitFor { other.relayed() != null })
        val answer = other.relayed()!!
        assertEquals(2, answer.getInt("from_uid"))
        assertEquals(1, answer.getInt("to_uid"))
        assertEquals(2, answer.getJSONObject("content").getInt("status"))
        assertEquals("阿河", answer.getJSONObject("content").getJSONObject("data").getString("wx_nick_name"))
    }
}
