/*
 * Runs a WebSocket server on loopback. start opens a listener on a free port with an accept
 * thread, and each connection gets its own thread. That thread does the HTTP upgrade, adds a
 * Client to the shared clients list, reads frames and joins fragments into whole text messages.
 * onText binds uids and relays each send to every client bound to the target uid. stop closes the
 * listener and every client.
 */
package stubs.backend

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import java.io.DataInputStream
import java.io.IOException
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the real-time relay (the WebSocket service whose address `GET /mini/remote/share`
 * hands out as `websocket_url`), which cannot be had here: a small WebSocket server (RFC 6455,
 * text frames, ping/pong, close) on loopback, written on the JDK's sockets.
 *
 * ```
 * backend.relay = RelayServer().also { it.start() }   // BackendServer hands out its url
 * ```
 * Protocol, as `manager/WebSocketManager.kt` and `ui/main/WebsocketMessageCollector.kt` use it:
 * - on open the relay greets `{"type":"connect"}`;
 * - `{"type":"bind","uid":"<id>"}` binds the socket to a user (a later bind replaces it);
 * - `{"type":"send","uid":<to>,"content":{...}}` from a bound socket is relayed to every socket
 *   bound to `<to>` as `{"type":"send","from_uid":<int>,"to_uid":<int>,"content":...}`; an unbound
 *   sender or an absent receiver gets `{"type":"error","message":...}` back;
 * - `{"type":"ping"}` is answered `{"type":"pong"}`.
 */
class RelayServer {
    private inner class Client(val socket: Socket) {
        @Volatile
        var uid: Long? = null
        private val out: OutputStream = socket.getOutputStream()

        @Synchronized
        fun frame(opcode: Int, payload: ByteArray) {
            out.write(0x80 or opcode)
            when {
                payload.size < 126 -> out.write(payload.size)
                payload.size < 65536 -> { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xff) }
                else -> { out.write(127); for (shift in 56 downTo 0 step 8) out.write(((payload.size.toLong() shr shift) and 0xff).toInt()) }
            }
            out.write(payload)
            out.flush()
        }

        fun send(o: JSONObject) = runCatching { frame(0x1, JSON.toJSONString(o).toByteArray(Charsets.UTF_8)) }.isSuccess
    }

    private val clients = CopyOnWriteArrayList<Client>()
    private var server: ServerSocket? = null

    /** `ws://127.0.0.1:<port>/ws` while running, "" before [start]. */
    @Volatile
    var url: String = ""
        private set

    /** Whether a socket is bound to [uid] now (the backend's remote status reads it). */
    fun isBound(uid: Long): Boolean = clients.any { it.uid == uid }

    @Synchronized
    fun start(): String {
        server?.let { return url }
        val listener = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        server = listener
        url = "ws://127.0.0.1:${listener.localPort}/ws"
        Thread({
            while (!listener.isClosed) {
                val socket = try { listener.accept() } catch (e: IOException) { break }
                Thread({ serve(socket) }, "relay-client").apply { isDaemon = true }.start()
            }
        }, "relay-stand-in").apply { isDaemon = true }.start()
        return url
    }

    @Synchronized
    fun stop() {
        runCatching { server?.close() }
        server = null
        // 1001 "going away", then the socket closes.
        clients.forEach { runCatching { it.frame(0x8, byteArrayOf(0x03, 0xE9.toByte())) }; runCatching { it.socket.close() } }
        clients.clear()
        url = ""
    }

    private fun serve(socket: Socket) {
        socket.use {
            val input = DataInputStream(socket.getInputStream().buffered())
            if (!handshake(socket, input)) return
            val client = Client(socket)
            clients.add(client)
            try {
                client.send(jsonOf("type" to "connect"))
                val message = java.io.ByteArrayOutputStream()
                while (true) {
                    val b0 = input.read()
                    if (b0 < 0) break
                    val b1 = input.readUnsignedByte()
                    var length = (b1 and 0x7f).toLong()
                    if (length == 126L) length = input.readUnsignedShort().toLong()
                    else if (length == 127L) length = input.readLong()
                    // An unmasked client frame is accepted here, while RFC 6455 has a server close
                    // the connection when a client frame comes without a mask.
                    val mask = if (b1 and 0x80 != 0) ByteArray(4).also { input.readFully(it) } else null
                    val payload = ByteArray(length.toInt()).also { input.readFully(it) }
                    if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
                    when (b0 and 0x0f) {
                        0x0, 0x1 -> {
                            message.write(payload)
                            if (b0 and 0x80 != 0) {
                                onText(client, message.toString("UTF-8"))
                                message.reset()
                            }
                        }
                        0x8 -> { runCatching { client.frame(0x8, payload.copyOf(minOf(payload.size, 2))) }; break }
                        0x9 -> client.frame(0xA, payload)
                        else -> Unit // pong, binary: nothing to do
                    }
                }
            } catch (e: IOException) {
                // The peer went away.
            } finally {
                clients.remove(client)
            }
        }
    }

    /** Reads the upgrade request and answers 101 (or 400 when it is no WebSocket upgrade). */
    private fun handshake(socket: Socket, input: DataInputStream): Boolean {
        val headers = HashMap<String, String>()
        val requestLine = readLine(input) ?: return false
        while (true) {
            val line = readLine(input) ?: return false
            if (line.isEmpty()) break
            val i = line.indexOf(':')
            if (i > 0) headers[line.substring(0, i).trim().lowercase()] = line.substring(i + 1).trim()
        }
        val key = headers["sec-websocket-key"]
        val out = socket.getOutputStream()
        if (!requestLine.startsWith("GET ") || key == null || headers["upgrade"]?.lowercase() != "websocket") {
            System.err.println("[relay] not a WebSocket upgrade: $requestLine")
            out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            out.flush()
            return false
        }
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
        )
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
            "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray())
        out.flush()
        return true
    }

    private fun readLine(input: DataInputStream): String? {
        val sb = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return null
            if (c == '\n'.code) return sb.toString().trimEnd('\r')
            sb.append(c.toChar())
        }
    }

    private fun onText(client: Client, text: String) {
        val o = runCatching { JSON.parseObject(text) }.getOrNull()
        if (o == null) {
            client.send(jsonOf("type" to "error", "message" to "消息格式错误"))
            return
        }
        when (o.getString("type")) {
            "bind" -> client.uid = o.getString("uid")?.trim()?.toLongOrNull()
                ?: run { client.send(jsonOf("type" to "error", "message" to "uid 无效")); null }
            "send" -> {
                val from = client.uid ?: run { client.send(jsonOf("type" to "error", "message" to "请先绑定")); return }
                val to = o.getString("uid")?.trim()?.toLongOrNull()
                    ?: run { client.send(jsonOf("type" to "error", "message" to "uid 无效")); return }
                val relayed = jsonOf("type" to "send", "from_uid" to from, "to_uid" to to, "content" to o["content"])
                val receivers = clients.filter { it.uid == to }
                if (receivers.isEmpty()) client.send(jsonOf("type" to "error", "message" to "对方不在线"))
                receivers.forEach { it.send(relayed) }
            }
            "ping" -> client.send(jsonOf("type" to "pong"))
            else -> System.err.println("[relay] unknown message: $text")
        }
    }
}
