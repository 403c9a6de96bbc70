package com.priretec.funverse.manager

import com.xy.common.ext.debugLog
import com.priretec.funverse.AppCoroutineScopes
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * 远程控制 / 亲密空间的实时消息长连接（中转服务的 WebSocket，地址来自 /mini/remote/share 的 websocket_url）
 * One socket per process, on OkHttp's WebSocket. Raw text frames arrive on [messages] (JSON such
 * as {"type":"connect"} or {"type":"send","from_uid":..,"to_uid":..,"content":{..}}); the reply
 * {"type":"bind","uid":..} is sent by WebsocketMessageCollector. A closed or failed socket stays
 * DISCONNECTED: WebSocketService's network callback and MainActivity's resume check call
 * [tryReconnect].
 */
class WebSocketManager internal constructor(private val scope: CoroutineScope) {

    private val client = OkHttpClient.Builder()
        // No read deadline on a long-lived socket; pings keep idle connections open.
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .pingInterval(30, TimeUnit.SECONDS)
        .build()

    private val _status = MutableStateFlow(WebSocketStatus.DISCONNECTED)

    /** 连接状态 */
    val status: StateFlow<WebSocketStatus> = _status.asStateFlow()

    private val _messages = MutableSharedFlow<String>(extraBufferCapacity = 64)

    /**
     * 收到的文本消息。Only collectors that are active when a frame arrives receive it; nothing is
     * replayed.
     */
    val messages: SharedFlow<String> = _messages.asSharedFlow()

    private var webSocket: WebSocket? = null

    // 最近一次连接的地址，tryReconnect 用它重连
    private var currentUrl: String? = null

    // disconnect() 主动断开后不再自动重连，直到下一次 connect
    private var closedByUser = false

    /**
     * 连接到 url。A blank url is ignored, and so is the url already connected or connecting; a
     * different url closes the current socket first.
     */
    @Synchronized
    fun connect(url: String) {
        if (url.isBlank()) return
        if (url == currentUrl && webSocket != null && _status.value != WebSocketStatus.DISCONNECTED) return
        webSocket?.close(NORMAL_CLOSURE, "reconnect")
        currentUrl = url
        closedByUser = false
        _status.value = WebSocketStatus.CONNECTING
        debugLog("Websocket connecting: $url", TAG)
        val request = Request.Builder().url(url).build()
        webSocket = client.newWebSocket(request, Listener())
    }

    /**
     * 发送文本消息
     * @return false when there is no open socket or the frame could not be queued
     */
    fun sendMessage(message: String): Boolean {
        val socket = webSocket
        if (socket == null || _status.value != WebSocketStatus.CONNECTED) {
            debugLog("Websocket not connected, message dropped: $message", TAG)
            return false
        }
        return socket.send(message)
    }

    /**
     * 主动断开；之后 tryReconnect 不再重连，直到再次 connect
     */
    @Synchronized
    fun disconnect() {
        closedByUser = true
        webSocket?.close(NORMAL_CLOSURE, "disconnect")
        webSocket = null
        _status.value = WebSocketStatus.DISCONNECTED
    }

    /**
     * 断开状态下重连最近一次的地址（没有时用 DataStoreManager 保存的地址）；主动断开后不重连
     */
    @Synchronized
    fun tryReconnect() {
        if (closedByUser || _status.value != WebSocketStatus.DISCONNECTED) return
        val url = currentUrl ?: DataStoreManager.webSocketUrl
        if (url.isBlank()) return
        debugLog("Websocket reconnecting", TAG)
        connect(url)
    }

    /**
     * Callbacks from a socket that has since been replaced or closed by hand are ignored, so a
     * late failure cannot overwrite the status of the current one.
     */
    private inner class Listener : WebSocketListener() {

        private fun isCurrent(socket: WebSocket) = synchronized(this@WebSocketManager) { socket === webSocket }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (!isCurrent(webSocket)) return
            debugLog("Websocket connected", TAG)
            _status.value = WebSocketStatus.CONNECTED
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (!isCurrent(webSocket)) return
            // Frames come one at a time on OkHttp's reader thread; a full buffer holds that thread
            // on a suspending emit instead of dropping the frame, so frames stay in order.
            if (!_messages.tryEmit(text)) {
                runBlocking { _messages.emit(text) }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(NORMAL_CLOSURE, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (!isCurrent(webSocket)) return
            debugLog("Websocket closed: $code $reason", TAG)
            _status.value = WebSocketStatus.DISCONNECTED
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (!isCurrent(webSocket)) return
            debugLog("Websocket failure: ${t.message}", TAG)
            _status.value = WebSocketStatus.DISCONNECTED
        }
    }

    companion object {
        private const val TAG = "WebsocketManager"
        private const val NORMAL_CLOSURE = 1000

        @Volatile
        private var manager: WebSocketManager? = null

        /**
         * 取全局实例；第一次调用时用 scope 创建（MyApplication 传入 applicationScope），之后 scope 不再生效
         */
        fun getInstance(scope: CoroutineScope = AppCoroutineScopes.ioScope): WebSocketManager {
            return manager ?: synchronized(this) {
                manager ?: WebSocketManager(scope).also { manager = it }
            }
        }

        /** Same instance as getInstance(). */
        val instance: WebSocketManager
            get() = getInstance()
    }
}
