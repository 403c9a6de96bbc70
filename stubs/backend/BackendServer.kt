package stubs.backend

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.serializer.SerializerFeature
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

/**
 * Stand-in for the app's backend (`https://api.app.example`, paths `/mini/...`), which cannot be
 * had here: a small HTTP server on loopback, run in the JVM of the Robolectric run.
 *
 * ```
 * val backend = BackendServer()
 * val url = backend.start()          // "http://127.0.0.1:<port>"
 * DataStoreManager.customDomain = url
 * backend.model = ModelServer(backend.store.record("settings")).also { it.start() }  // AI model stand-in
 * backend.relay = RelayServer().also { it.start() }                                  // WebSocket relay stand-in
 * ...
 * backend.stop()                     // stops the model and relay too
 * ```
 * Every answer is the app's envelope (`network.MBResponse`: `code`, `message`, `data`, `page`)
 * with HTTP 200, success being [SUCCESS] (`MBResponse.SUCCESS_CODE`); business refusals carry
 * their own code (1001-1004 token, 4002/4008 balance, 400 others, 404 unknown path). The answers
 * are built from the [store] (seeded from `stubs/backend/seed.json`) and the request.
 *
 * Routes: the generic resources of [Resources] first, then the rules of the jobs
 * ([AccountRoutes], [ContentRoutes], [WalletRoutes], [ChatRoutes], [IntimateRoutes],
 * [DeviceRoutes], [PlayRoutes], [InboxRoutes], [MediaRoutes]), which replace a generic
 * route where a job has a rule. Uploaded files are served back under `/files/`, and the
 * agreement pages of the seed (table `pages`) as plain HTML under `/pages/<slug>`.
 *
 * Uploads to object storage come here too ([Qiniu]): the app's Qiniu SDK posts them as multipart
 * `POST /` to this address; they are answered in the storage service's form (HTTP status, JSON
 * `{"key","hash","url"}` or `{"error"}`, an `X-Reqid` header), not in the envelope, and the file
 * is served back under `/files/<key>` and `/<key>`.
 */
class BackendServer(private val seedFile: File = Store.defaultSeedFile()) {
    val store: Store = Store.load(seedFile)
    val router = Router()
    val accounts = AccountRoutes(this)
    val wallet = WalletRoutes(this)
    val intimate = IntimateRoutes(this)

    /** Object storage (upload tokens and form uploads), with the seed's `qiniu` account. */
    val qiniu = Qiniu(store.record("qiniu"))
    val media = MediaRoutes(this)

    /** The AI model stand-in, once a test or the launcher attaches it; stopped with [stop]. It
     *  also takes the short-lived keys that `GET /mini/digital-ai-token` hands out. */
    @Volatile
    var model: ModelServer? = null
        set(value) {
            value?.tokenCheck = { key -> media.isAiToken(key) }
            field = value
        }

    /** The WebSocket relay stand-in, once attached; stopped with [stop]. Remote status reads who is on it. */
    @Volatile
    var relay: RelayServer? = null

    /** Base URL of the AI model stand-in, handed out in `GET /mini/settings` (`ai_chat*.url`):
     *  the attached [model]'s, else the value set here. */
    @Volatile
    var aiModelUrl: String = ""
        get() = model?.url?.takeIf { it.isNotEmpty() } ?: field

    /** URL of the WebSocket relay stand-in, handed out by `GET /mini/remote/share` and settings:
     *  the attached [relay]'s, else the value set here. */
    @Volatile
    var relayUrl: String = ""
        get() = relay?.url?.takeIf { it.isNotEmpty() } ?: field

    private var server: HttpServer? = null

    /** "http://127.0.0.1:<port>" while running, "" before [start]. */
    @Volatile
    var baseUrl: String = ""
        private set

    init {
        Resources.register(this)
        accounts.register(router)
        ContentRoutes(this).register(router)
        wallet.register(router)
        ChatRoutes(this).register(router)
        intimate.register(router)
        DeviceRoutes(this).register(router)
        PlayRoutes(this).register(router)
        InboxRoutes(this).register(router)
        media.register(router)
    }

    /** Starts on 127.0.0.1 with a free port; returns the base URL. Calling it twice is harmless. */
    @Synchronized
    fun start(): String {
        server?.let { return baseUrl }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        // One thread: requests are handled one at a time, so the store needs no locking.
        http.executor = Executors.newSingleThreadExecutor { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        http.start()
        server = http
        baseUrl = "http://127.0.0.1:${http.address.port}"
        serveSeedFiles()
        return baseUrl
    }

    /**
     * Seed fields "/files/<name>" name a file beside the seed (`placeholder.mp4`, the plain
     * placeholder clip of the seeded stories' and robots' videos): it is served like an upload,
     * and the field becomes the URL that serves it.
     */
    private fun serveSeedFiles() {
        for (row in store.tableNames.flatMap { store.table(it) }) for (field in row.entries) {
            val value = field.value as? String ?: continue
            if (!value.startsWith("/files/")) continue
            store.files.getOrPut(value.removePrefix("/files/")) { File(seedFile.parentFile, value.removePrefix("/files/")).readBytes() }
            field.setValue(baseUrl + value)
        }
    }

    /** Stops the server and the attached [model] and [relay]. */
    @Synchronized
    fun stop() {
        model?.stop()
        relay?.stop()
        server?.stop(0)
        (server?.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
        server = null
        baseUrl = ""
    }

    /** Keeps an uploaded file and returns the URL that serves it. */
    fun keepFile(upload: Upload): String {
        val ext = upload.fileName.substringAfterLast('.', "").takeIf { it.isNotEmpty() && it.length <= 5 }
        val name = "${store.files.size + 1}-${System.nanoTime()}" + (ext?.let { ".$it" } ?: "")
        return keepFile(name, upload.bytes)
    }

    /** Keeps [bytes] under [name] (which may hold "/") and returns the URL that serves it. */
    fun keepFile(name: String, bytes: ByteArray): String {
        store.files[name] = bytes
        return "$baseUrl/files/" + name.split('/').joinToString("/") { java.net.URLEncoder.encode(it, "UTF-8").replace("+", "%20") }
    }

    /** The bytes of a file this server serves at [url] (`/files/<name>` or `/<key>`), or null. */
    fun fileAt(url: String): ByteArray? {
        if (baseUrl.isEmpty() || !url.startsWith("$baseUrl/")) return null
        val path = java.net.URLDecoder.decode(url.removePrefix(baseUrl).substringBefore('?'), "UTF-8")
        return store.files[path.removePrefix("/files/")] ?: store.files[path.removePrefix("/")]
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.rawPath
        if (method == "POST" && (path == "/" || path.isEmpty())) return storageUpload(exchange)
        if (method == "GET" && !path.startsWith("/mini/") && !path.startsWith("/pages/")) {
            // Uploaded files: /files/<name>, or /<key> as the storage service serves them.
            val bytes = fileAt(baseUrl + path)
            if (bytes == null) send(exchange, 404, "text/plain", "no such file".toByteArray())
            else send(exchange, 200, contentType(path), bytes)
            return
        }
        if (method == "GET" && path.startsWith("/pages/")) {
            // The agreement and help pages that settings link to (privacy policy, H5).
            val page = store.table("pages").firstOrNull { it.getString("slug") == path.removePrefix("/pages/") }
            if (page == null) send(exchange, 404, "text/plain", "no such page".toByteArray())
            else send(exchange, 200, "text/html; charset=utf-8", pageHtml(page).toByteArray(Charsets.UTF_8))
            return
        }
        val answer: JSONObject = try {
            val found = router.find(method, path)
            if (found == null) {
                System.err.println("[backend] no route for $method $path")
                throw Refusal(404, "stand-in backend has no route for $method $path")
            }
            val (route, params) = found
            val call = readCall(exchange, method, path, params)
            call.user = accounts.authenticate(call, required = !route.public)
            when (val data = route.handler(call)) {
                is Page -> envelope(SUCCESS, "success", data.items, data.pageJson())
                else -> envelope(SUCCESS, "success", data, null)
            }
        } catch (r: Refusal) {
            envelope(r.code, r.message ?: "", null, null)
        } catch (e: Exception) {
            System.err.println("[backend] $method $path failed: $e")
            e.printStackTrace()
            envelope(500, "服务器出问题了～ (${e.javaClass.simpleName}: ${e.message})", null, null)
        }
        val text = JSON.toJSONString(
            answer,
            SerializerFeature.WriteMapNullValue,
            SerializerFeature.DisableCircularReferenceDetect
        )
        send(exchange, 200, "application/json; charset=utf-8", text.toByteArray(Charsets.UTF_8))
    }

    /** A form upload of the Qiniu SDK (fields token, key, file), answered as the storage service does. */
    private fun storageUpload(exchange: HttpExchange) {
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val bytes = exchange.requestBody.use { it.readBytes() }
        val fields = JSONObject(true)
        val uploads = ArrayList<Upload>()
        val result = if (!type.startsWith("multipart/", ignoreCase = true)) {
            Qiniu.Result(400, jsonOf("error" to "invalid multipart format"))
        } else {
            Multipart.parse(bytes, type, fields, uploads)
            qiniu.upload(fields, uploads) { key, file -> keepFile(key, file.bytes) }
        }
        exchange.responseHeaders.set("X-Reqid", "stand-in-" + java.util.UUID.randomUUID().toString().replace("-", "").take(16))
        send(exchange, result.status, "application/json", JSON.toJSONString(result.body).toByteArray(Charsets.UTF_8))
    }

    private fun contentType(path: String): String =
        java.net.URLConnection.guessContentTypeFromName(path.substringAfterLast('/'))
            ?: when (path.substringAfterLast('.', "").lowercase()) {
                "webp" -> "image/webp"; "mp3" -> "audio/mpeg"; "mp4" -> "video/mp4"; "json" -> "application/json"
                else -> "application/octet-stream"
            }

    private fun pageHtml(page: JSONObject): String {
        fun esc(s: String?) = (s ?: "").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        val paragraphs = (page.getString("content") ?: "").split("\n").joinToString("") { "<p>${esc(it)}</p>" }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${esc(page.getString("title"))}</title></head>" +
            "<body><h1>${esc(page.getString("title"))}</h1>$paragraphs</body></html>"
    }

    private fun envelope(code: Int, message: String, data: Any?, page: JSONObject?): JSONObject {
        val o = jsonOf("code" to code, "message" to message, "data" to data)
        if (page != null) o["page"] = page
        return o
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun readCall(exchange: HttpExchange, method: String, path: String, params: Map<String, String>): Call {
        val bytes = exchange.requestBody.use { it.readBytes() }
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val body = JSONObject(true)
        val uploads = ArrayList<Upload>()
        var raw = ""
        when {
            type.startsWith("multipart/", ignoreCase = true) ->
                Multipart.parse(bytes, type, body, uploads)
            type.startsWith("application/x-www-form-urlencoded", ignoreCase = true) ->
                Call.parseQuery(String(bytes, Charsets.UTF_8)).forEach { (k, v) -> body[k] = if (v.size == 1) v[0] else v }
            else -> {
                raw = String(bytes, Charsets.UTF_8)
                if (raw.trimStart().startsWith("{")) {
                    runCatching { JSON.parseObject(raw) }.getOrNull()?.let { body.putAll(it) }
                }
            }
        }
        val query = Call.parseQuery(exchange.requestURI.rawQuery)
        return Call(method, path, params, query, body, raw, uploads, exchange.requestHeaders)
    }

    companion object {
        /**
         * The success code: the app's own constant `network.MBResponse.SUCCESS_CODE`, so both
         * sides agree. It is read by reflection because `stubs/` compiles before `network/` has
         * joined the build; once it has, this can become `MBResponse.SUCCESS_CODE` directly. The
         * fallback is only for a class path without the app (the value the constant has).
         */
        @JvmField
        val SUCCESS: Int = runCatching {
            Class.forName("com.priretec.funverse.network.MBResponse").getField("SUCCESS_CODE").getInt(null)
        }.getOrDefault(200)
    }
}

/** Reads a multipart/form-data body: text parts become fields, file parts [Upload]s. */
internal object Multipart {
    fun parse(bytes: ByteArray, contentType: String, fields: JSONObject, uploads: MutableList<Upload>) {
        val boundary = contentType.substringAfter("boundary=", "").trim('"', ' ').substringBefore(';')
        if (boundary.isEmpty()) return
        // ISO-8859-1 maps each byte to one char, so indexes in the text are byte offsets.
        val text = String(bytes, Charsets.ISO_8859_1)
        val delimiter = "--$boundary"
        var pos = text.indexOf(delimiter)
        while (pos >= 0) {
            val start = pos + delimiter.length
            if (text.startsWith("--", start)) break
            val headerStart = start + 2
            val headerEnd = text.indexOf("\r\n\r\n", headerStart)
            if (headerEnd < 0) break
            val next = text.indexOf("\r\n$delimiter", headerEnd)
            if (next < 0) break
            // Header texts (a file name may be Chinese) are UTF-8, read from the bytes.
            val headers = String(bytes, headerStart, headerEnd - headerStart, Charsets.UTF_8)
            val content = bytes.copyOfRange(headerEnd + 4, next)
            val disposition = headers.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: ""
            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: ""
            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val partType = headers.lines().firstOrNull { it.startsWith("Content-Type", true) }
                ?.substringAfter(':')?.trim() ?: "application/octet-stream"
            if (fileName != null) {
                uploads.add(Upload(name, fileName, partType, content))
            } else {
                val value = String(content, Charsets.UTF_8)
                when (val old = fields[name]) {
                    null -> fields[name] = value
                    is MutableList<*> -> @Suppress("UNCHECKED_CAST") (old as MutableList<Any?>).add(value)
                    else -> fields[name] = mutableListOf(old, value)
                }
            }
            pos = next + 2
        }
    }
}
