package stubs.backend

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.parser.Feature
import com.alibaba.fastjson.serializer.SerializerFeature
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in for the AI chat model service (a Responses-style API: `POST {base}responses`,
 * `DELETE {base}responses/{id}`, bearer key), which cannot be had here: a small HTTP server on
 * loopback whose answers are built from what it receives, no canned replies.
 *
 * ```
 * val backend = BackendServer(); DataStoreManager.customDomain = backend.start()
 * backend.model = ModelServer(backend.store.record("settings")).also { it.start() }
 * ```
 * [BackendServer] then hands out [url] as `ai_chat_v3.url` / `ai_chat.url` in `GET /mini/settings`.
 * [settings] (by default those of the seed) give the key, which must be their `api_key` (401
 * otherwise), and the prompts that name a request.
 *
 * What a request is, read from its body (as `manager/AiChatManager.kt` sends them):
 * - `stream: true`: a chat turn. The last input item is `{"message":..,"likeability":N}` followed by
 *   the format instruction (the first turn's message is `_START_`). The reply JSON (`chat_data`
 *   with `dialogue`/`action`/`inner_os`, `score`, `cur_rel`, `device_data`) is derived from that
 *   message and sent as `response.output_text.delta` events, then `response.completed`.
 * - `caching.type == "enabled"` without stream: cache setup; answers an id to continue from.
 * - first item a system message starting with `修复以下内容`, or equal to the settings'
 *   `fix_formate_prompt` (or a system and a user message holding JSON): a repair; answers the
 *   repaired JSON of the text given.
 * - a text asking for `{"greeting"...}`: ring cards; an instruction equal to the settings'
 *   `ai_prompt_intelligent`, starting with `根据以上对话` or asking for a `JSON字符串数组`:
 *   inspirations (a JSON array of 3 suggestions about the last message); anything else: a plain
 *   text summary of the messages given.
 * - an input item whose content carries an `input_image` (as `manager/AIImageManager.kt` sends
 *   them, the image server of `ai_detection_image_server`): a look at the image. The image is
 *   read from its URL when that is a loopback `http` address (the backend's uploads) or a
 *   `data:` URL; other addresses are not fetched and count as unreadable. A compliance prompt
 *   (the text asks for `compliant`, mentions 合规, or equals the settings'
 *   `ai_prompt_pictureDetect`) is answered `{"compliant":..,"reason":..}` by one plain rule: an
 *   image is compliant unless it is empty (no bytes, or it could not be read). Any other prompt
 *   is answered with a description built from the image: its size, format, main colour and
 *   brightness (or its byte count when it does not decode).
 * Responses are kept (unless `store: false`) so that `previous_response_id` can continue from them;
 * an unknown one is refused with 400, as the real service does.
 *
 * Repair marker: a chat message containing [BROKEN_MARKER] (or any turn after [breakNextReply])
 * gets its reply once in an unparseable form (Chinese quotes around the keys, last brace missing),
 * so that the app's repair call runs. The marker itself is left out of the reply.
 */
class ModelServer(private val settings: JSONObject = Store.load(Store.defaultSeedFile()).record("settings")) {
    private class Stored(val previous: String?, val tokens: Int, val texts: List<String>)

    private val responses = ConcurrentHashMap<String, Stored>()
    private val counter = AtomicInteger()
    private var server: HttpServer? = null

    @Volatile
    private var breakNext = false

    /** Keys accepted besides the settings' `api_key`s: the backend sets this to its check of the
     *  short-lived keys of `GET /mini/digital-ai-token`. */
    @Volatile
    var tokenCheck: ((String) -> Boolean)? = null

    /** Every request body received, oldest first (for tests that check what the app sent). */
    val received: MutableList<JSONObject> = java.util.Collections.synchronizedList(ArrayList())

    /** `http://127.0.0.1:<port>/api/v3/` while running ("" before [start]); ends with "/" because
     *  the app keeps the URL up to its last slash. */
    @Volatile
    var url: String = ""
        private set

    /** Makes the next chat reply unparseable once, like [BROKEN_MARKER]. */
    fun breakNextReply() {
        breakNext = true
    }

    @Synchronized
    fun start(): String {
        server?.let { return url }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                System.err.println("[model] ${exchange.requestMethod} ${exchange.requestURI} failed: $e")
                runCatching { error(exchange, 500, "InternalServiceError", e.toString()) }
            } finally {
                exchange.close()
            }
        }
        // Several threads: a stream may be open while the app deletes old responses.
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "model-stand-in").apply { isDaemon = true } }
        http.start()
        server = http
        url = "http://127.0.0.1:${http.address.port}/api/v3/"
        return url
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        (server?.executor as? ExecutorService)?.shutdownNow()
        server = null
        url = ""
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.path.trimEnd('/')
        val key = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()
        if (key.isNullOrEmpty() || key == "null" ||
            (acceptedKeys().isNotEmpty() && key !in acceptedKeys() && tokenCheck?.invoke(key) != true)
        ) {
            return error(exchange, 401, "AuthenticationError", "The API key in the request is missing or invalid.")
        }
        when {
            method == "POST" && path.endsWith("/responses") -> create(exchange)
            method == "DELETE" && path.substringBeforeLast('/').endsWith("/responses") -> {
                val id = path.substringAfterLast('/')
                if (responses.remove(id) == null) error(exchange, 404, "NotFound", "response $id not found")
                else send(exchange, 200, "application/json", jsonOf("id" to id, "object" to "response", "deleted" to true))
            }
            else -> {
                System.err.println("[model] no route for $method $path")
                error(exchange, 404, "NotFound", "stand-in model has no route for $method $path")
            }
        }
    }

    private fun acceptedKeys(): Set<String> = listOf("ai_chat_v3", "ai_chat", "ai_detection_image_server")
        .mapNotNull { settings.getJSONObject(it)?.getString("api_key")?.takeIf { k -> k.isNotBlank() } }.toSet()

    private fun create(exchange: HttpExchange) {
        val body = runCatching { JSON.parseObject(String(exchange.requestBody.readBytes(), Charsets.UTF_8)) }.getOrNull()
            ?: return error(exchange, 400, "InvalidParameter", "the request body is not JSON")
        received.add(body)
        if (body.getString("model").isNullOrBlank()) return error(exchange, 400, "MissingParameter", "model is required")
        val items = body.getJSONArray("input") ?: JSONArray()
        val texts = items.mapNotNull { (it as? JSONObject)?.let(::textOf) }
        val roles = items.map { (it as? JSONObject)?.getString("role") ?: "" }
        val previous = body.getString("previous_response_id")?.takeIf { it.isNotBlank() }
        val chain = previous?.let { responses[it] ?: return error(exchange, 400, "InvalidParameter.PreviousResponseNotFound", "previous response $it not found") }
        val context = chainTexts(previous) + texts
        val cached = chain?.tokens ?: 0
        val inputTokens = cached + texts.sumOf { it.length }

        if (body.getBooleanValue("stream")) {
            val text = chatReply(texts.lastOrNull() ?: "", context)
            val id = keep(body, previous, inputTokens + text.length, texts + text)
            return stream(exchange, id, body, text, inputTokens, cached)
        }
        val image = items.firstNotNullOfOrNull { (it as? JSONObject)?.let(::imageOf) }
        if (image != null) {
            val text = vision(image, texts.lastOrNull() ?: "")
            val id = keep(body, previous, inputTokens + text.length, texts + text)
            return send(exchange, 200, "application/json", responseJson(id, body, text, inputTokens, cached))
        }
        val caching = body.getJSONObject("caching")?.getString("type") == "enabled"
        val fix = settings.getString("fix_formate_prompt")
        val text = when {
            caching -> "已记住以上设定。"
            roles.firstOrNull() == "system" && texts.firstOrNull()?.let { it.startsWith("修复以下内容") || (fix != null && it.trim() == fix.trim()) } == true ||
                (roles == listOf("system", "user") && texts.last().trimStart().let { it.startsWith("{") || it.startsWith("```") }) ->
                repairJson(texts.drop(1).lastOrNull() ?: "")
            texts.any { it.contains("\"greeting\"") } -> ringCards(texts.last(), context)
            texts.lastOrNull()?.let { isInspiration(it) } == true -> inspirations(context.dropLast(1))
            else -> summary(texts)
        }
        val id = keep(body, previous, inputTokens + text.length, texts + text)
        send(exchange, 200, "application/json", responseJson(id, body, text, inputTokens, if (caching) 0 else cached))
    }

    /** Keeps the response unless the request says `store: false`; returns its id. */
    private fun keep(body: JSONObject, previous: String?, tokens: Int, texts: List<String>): String {
        val id = "resp_${System.currentTimeMillis()}_${counter.incrementAndGet()}"
        if (body.getBoolean("store") != false) responses[id] = Stored(previous, tokens, texts)
        return id
    }

    private fun chainTexts(id: String?): List<String> {
        val out = ArrayList<List<String>>()
        var cur = id
        while (cur != null) {
            val s = responses[cur] ?: break
            out.add(s.texts)
            cur = s.previous
        }
        return out.reversed().flatten()
    }

    private fun textOf(item: JSONObject): String? = when (val c = item["content"]) {
        is String -> c
        is JSONArray -> c.mapNotNull { (it as? JSONObject)?.getString("text") }.joinToString("\n")
        else -> item.getString("text")
    }

    /** The URL of the item's first `input_image` part, or null. */
    private fun imageOf(item: JSONObject): String? = (item["content"] as? JSONArray)
        ?.mapNotNull { it as? JSONObject }
        ?.firstOrNull { it.getString("type") == "input_image" }
        ?.let { it.getString("image_url") ?: it.getJSONObject("image_url")?.getString("url") ?: "" }

    // ---- images ----

    private fun vision(imageUrl: String, prompt: String): String {
        val bytes = readImage(imageUrl)
        val configured = settings.getString("ai_prompt_pictureDetect")
        val compliance = prompt.contains("compliant", ignoreCase = true) || prompt.contains("合规") ||
            (!configured.isNullOrBlank() && prompt.trim() == configured.trim())
        if (compliance) {
            return JSON.toJSONString(
                if (bytes == null || bytes.isEmpty()) jsonOf("compliant" to false, "reason" to "图片为空或无法读取")
                else jsonOf("compliant" to true, "reason" to "")
            )
        }
        if (bytes == null || bytes.isEmpty()) return "无法读取这张图片，看不到任何内容。"
        val picture = runCatching { javax.imageio.ImageIO.read(java.io.ByteArrayInputStream(bytes)) }.getOrNull()
            ?: return "一张无法解析的图片（${bytes.size} 字节）。"
        var r = 0L; var g = 0L; var b = 0L; var n = 0L
        val stepX = maxOf(1, picture.width / 64)
        val stepY = maxOf(1, picture.height / 64)
        for (y in 0 until picture.height step stepY) for (x in 0 until picture.width step stepX) {
            val rgb = picture.getRGB(x, y)
            r += (rgb shr 16) and 0xFF; g += (rgb shr 8) and 0xFF; b += rgb and 0xFF; n++
        }
        val avg = intArrayOf((r / n).toInt(), (g / n).toInt(), (b / n).toInt())
        val brightness = (avg[0] * 299 + avg[1] * 587 + avg[2] * 114) / 1000
        val shape = when {
            picture.width > picture.height * 6 / 5 -> "横版"
            picture.height > picture.width * 6 / 5 -> "竖版"
            else -> "方形"
        }
        return "一张${picture.width}×${picture.height}的${shape}${formatOf(bytes)}图片，整体以${colourName(avg)}为主，画面" +
            (if (brightness > 170) "明亮" else if (brightness < 70) "偏暗" else "明暗适中") + "。"
    }

    /** The image's bytes: from a loopback `http` URL or a `data:` URL; null for anything else. */
    private fun readImage(url: String): ByteArray? {
        if (url.startsWith("data:")) {
            val data = url.substringAfter(',', "")
            return if (url.substringBefore(',').endsWith(";base64")) runCatching { java.util.Base64.getDecoder().decode(data) }.getOrNull()
            else java.net.URLDecoder.decode(data, "UTF-8").toByteArray(Charsets.UTF_8)
        }
        val parsed = runCatching { java.net.URL(url) }.getOrNull() ?: return null
        if (parsed.protocol != "http" || parsed.host !in setOf("127.0.0.1", "localhost")) return null
        return runCatching {
            val connection = parsed.openConnection() as java.net.HttpURLConnection
            connection.connectTimeout = 3000
            connection.readTimeout = 5000
            try {
                if (connection.responseCode != 200) null else connection.inputStream.use { it.readBytes() }
            } finally {
                connection.disconnect()
            }
        }.getOrNull()
    }

    private fun formatOf(bytes: ByteArray): String = when {
        bytes.size > 3 && bytes[0] == 0x89.toByte() && bytes[1] == 'P'.code.toByte() -> "PNG"
        bytes.size > 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte() -> "JPEG"
        bytes.size > 3 && bytes[0] == 'G'.code.toByte() && bytes[1] == 'I'.code.toByte() -> "GIF"
        bytes.size > 11 && String(bytes, 8, 4, Charsets.ISO_8859_1) == "WEBP" -> "WebP"
        else -> ""
    }

    private fun colourName(rgb: IntArray): String {
        val hsb = java.awt.Color.RGBtoHSB(rgb[0], rgb[1], rgb[2], null)
        if (hsb[1] < 0.15f) return when {
            hsb[2] > 0.85f -> "白色"
            hsb[2] < 0.2f -> "黑色"
            else -> "灰色"
        }
        val hue = hsb[0] * 360
        return when {
            hue < 15 || hue >= 345 -> "红色"
            hue < 45 -> "橙色"
            hue < 70 -> "黄色"
            hue < 165 -> "绿色"
            hue < 200 -> "青色"
            hue < 260 -> "蓝色"
            hue < 300 -> "紫色"
            else -> "粉色"
        }
    }

    // ---- chat ----

    private fun chatReply(lastText: String, context: List<String>): String {
        val payloadText = lastText.substringBefore(FORMAT_MARKER).trim()
        val payload = runCatching { JSON.parseObject(payloadText) }.getOrNull()
            ?: runCatching { JSON.parseObject(lastText.lineSequence().first()) }.getOrNull()
        var message = payload?.getString("message") ?: payloadText
        val likeability = payload?.getIntValue("likeability") ?: 0
        var broken = breakNext
        if (message.contains(BROKEN_MARKER)) {
            broken = true
            message = message.replace(BROKEN_MARKER, "").trim()
        }
        breakNext = false
        val reply = buildReply(message, likeability, robotName(context))
        // Asked for a picture (照片, 自拍, 图片), the reply also carries the image_prompt that the chat
        // offers to turn into a picture.
        if (Regex("照片|自拍|图片").containsMatchIn(message)) reply["image_prompt"] = "${robotName(context)}的照片：${clip(message, 16)}"
        val text = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue)
        return if (broken) breakJson(text) else text
    }

    private fun buildReply(message: String, likeability: Int, name: String): JSONObject {
        val topic = clip(message, 16)
        val dialogue: String
        val action: String
        val innerOs: String
        val score: Int
        when {
            message == START || message.isBlank() -> {
                dialogue = "你好，我是$name。很高兴见到你，今天想聊点什么？"
                action = "微笑着向你挥手"
                innerOs = "希望能和TA好好相处"
                score = 1
            }
            Regex("讨厌你|滚|闭嘴|烦死").containsMatchIn(message) -> {
                dialogue = "听到你说“$topic”，我有点难过。是我哪里做得不好吗？"
                action = "低下头，沉默了一会儿"
                innerOs = "TA是不是生气了"
                score = -2
            }
            Regex("喜欢|爱你|开心|谢谢|想你|好棒").containsMatchIn(message) -> {
                dialogue = "你说“$topic”，我真的很开心！能和你聊天真好。"
                action = "眼睛一亮，笑了起来"
                innerOs = "TA的话让我心里暖暖的"
                score = 3
            }
            Regex("难过|伤心|累|不开心|生病").containsMatchIn(message) -> {
                dialogue = "“$topic”……辛苦你了。我在这里陪着你，想说什么都可以。"
                action = "轻轻靠近你"
                innerOs = "想让TA好受一点"
                score = 2
            }
            Regex("[?？]$|吗$|呢$|什么|怎么|为什么").containsMatchIn(message) -> {
                dialogue = "你问“$topic”，我想了想：这要看你最在意什么。你自己是怎么想的？"
                action = "托着下巴认真思考"
                innerOs = "这个问题值得好好回答"
                score = 1
            }
            else -> {
                dialogue = "嗯，你说“$topic”，我记下了。能再多告诉我一些吗？"
                action = "认真地听你说"
                innerOs = "想知道更多关于TA的事"
                score = 1
            }
        }
        val total = likeability + score
        val curRel = when {
            total <= 10 -> "陌生"
            total <= 30 -> "熟悉"
            total <= 60 -> "朋友"
            else -> "亲密"
        }
        // Intensity follows the message: its length and exclamation marks.
        val vibration = (1 + message.length / 10 + message.count { it == '!' || it == '！' }).coerceIn(1, 5)
        val stage = when (vibration) {
            1, 2 -> "舒缓"
            3, 4 -> "渐强"
            else -> "巅峰"
        }
        return jsonOf(
            "chat_data" to jsonOf("dialogue" to dialogue, "action" to action, "inner_os" to innerOs),
            "score" to score,
            "cur_rel" to curRel,
            "device_data" to jsonOf(
                "vibration" to vibration,
                "suction" to (vibration + 1) / 2,
                "index" to (total / 25 + 1).coerceIn(1, 4),
                "stage" to stage
            )
        )
    }

    /** The robot's name from "你是X，" in the system setting of the request or its chain. */
    private fun robotName(context: List<String>): String = context.asSequence()
        .mapNotNull { Regex("你是([^，,。.\\s]{1,6})[，,。]").find(it)?.groupValues?.get(1) }
        .firstOrNull() ?: "你的伙伴"

    /** The reply as a model sometimes writes it: Chinese quotes around the keys, last brace missing. */
    private fun breakJson(text: String): String {
        var t = text
        for (k in REPLY_KEYS) t = t.replace("\"$k\":", "“$k”:")
        return t.trimEnd().removeSuffix("}")
    }

    private fun stream(exchange: HttpExchange, id: String, body: JSONObject, text: String, inputTokens: Int, cached: Int) {
        exchange.responseHeaders.set("Content-Type", "text/event-stream; charset=utf-8")
        exchange.responseHeaders.set("Cache-Control", "no-cache")
        exchange.responseHeaders.set("x-request-id", "req-$id")
        exchange.sendResponseHeaders(200, 0)
        exchange.responseBody.use { out ->
            fun event(o: JSONObject) {
                out.write("data: ${JSON.toJSONString(o)}\n\n".toByteArray(Charsets.UTF_8))
                out.flush()
            }
            event(jsonOf("type" to "response.created", "response" to jsonOf("id" to id, "object" to "response", "status" to "in_progress", "model" to body.getString("model"))))
            val points = text.codePoints().toArray()
            for (from in points.indices step 12) {
                val piece = String(points, from, minOf(12, points.size - from))
                event(jsonOf("type" to "response.output_text.delta", "item_id" to "msg_$id", "output_index" to 0, "content_index" to 0, "delta" to piece))
            }
            event(jsonOf("type" to "response.completed", "response" to responseJson(id, body, text, inputTokens, cached)))
        }
    }

    // ---- the other requests ----

    private fun isInspiration(text: String): Boolean {
        val configured = settings.getString("ai_prompt_intelligent")
        return (!configured.isNullOrBlank() && text.trim() == configured.trim()) || text.startsWith("根据以上对话") || text.contains("JSON字符串数组")
    }

    private fun inspirations(context: List<String>): String {
        val last = dialogue(context).lastOrNull()
        val topic = clip(last?.second?.replace(Regex("[\\p{P}\\s]+"), "") ?: "", 8)
        val list = if (topic.isEmpty()) listOf("你好呀", "今天过得怎么样？", "我们聊聊天吧")
        else if (last?.first == "assistant") listOf("“$topic”是什么意思？", "我也想聊聊“$topic”", "那你呢，你怎么看？")
        else listOf("我刚才说“$topic”是认真的", "你会怎么回应“$topic”？", "换个话题聊聊吧")
        return JSON.toJSONString(list)
    }

    private fun summary(texts: List<String>): String {
        val turns = dialogue(texts)
        // The texts before the dialogue that are no prompt carry the previous summary.
        val previous = texts.drop(1).firstOrNull { t -> !t.lineSequence().any { ROLE_LINE.containsMatchIn(it) } && t.isNotBlank() }
        if (turns.isEmpty()) return previous?.let { "此前的记忆：${clip(it, 100)}" } ?: "暂无可总结的对话。"
        val users = turns.filter { it.first == "user" }.map { clip(it.second, 20) }
        val replies = turns.filter { it.first == "assistant" }.map { clip(it.second, 20) }
        return buildString {
            previous?.let { append("此前的记忆：").append(clip(it, 100)).append("\n") }
            append("这段对话共${turns.size}条消息。")
            if (users.isNotEmpty()) append("用户提到：").append(users.takeLast(5).joinToString("；")).append("。")
            if (replies.isNotEmpty()) append("角色回应：").append(replies.takeLast(3).joinToString("；")).append("。")
        }
    }

    private fun ringCards(text: String, context: List<String>): String {
        val period = Regex("现在是(早上|上午|中午|下午|晚上)").find(text)?.groupValues?.get(1) ?: "今天"
        val name = Regex("你是([^，,。\\s]{1,6})[，,]").find(text)?.groupValues?.get(1) ?: robotName(context)
        val empty = text.contains("还没有睡眠")
        val sleep = jsonAfter(text, "睡眠数据：")
        val activity = jsonAfter(text, "活动数据：")
        val sleepMinutes = sleep?.let { numberOf(it, "total", "minute", "duration") }
        val steps = activity?.let { numberOf(it, "step") }
        return JSON.toJSONString(jsonOf(
            "greeting" to "${period}好，我是$name，今天也要照顾好自己哦。",
            "sleep" to when {
                empty || sleepMinutes == null || sleepMinutes <= 0 -> "还没有看到你的睡眠记录，睡前记得戴好戒指。"
                sleepMinutes < 360 -> "昨晚只睡了${sleepMinutes / 60}小时${sleepMinutes % 60}分钟，今晚早点休息吧。"
                else -> "昨晚睡了${sleepMinutes / 60}小时${sleepMinutes % 60}分钟，休息得不错。"
            },
            "activity" to when {
                empty || steps == null -> "今天还没有活动数据，起来走走吧。"
                steps < 6000 -> "今天走了${steps}步，再多走一会儿吧。"
                else -> "今天已经走了${steps}步，真棒！"
            }
        ))
    }

    private fun jsonAfter(text: String, label: String): JSONObject? =
        text.lineSequence().firstOrNull { it.startsWith(label) }?.removePrefix(label)?.let { runCatching { JSON.parseObject(it) }.getOrNull() }

    /** The first number whose key contains one of [parts] (searched one level deep too). */
    private fun numberOf(o: JSONObject, vararg parts: String): Int? {
        for (part in parts) for ((k, v) in o) {
            if (k.lowercase().contains(part) && v is Number) return v.toInt()
        }
        return o.values.filterIsInstance<JSONObject>().firstNotNullOfOrNull { numberOf(it, *parts) }
    }

    /** The spoken turns of the dialogue texts (`user:{...}` and `assistant:{...}` lines). */
    private fun dialogue(texts: List<String>): List<Pair<String, String>> {
        val turns = ArrayList<Pair<String, String>>()
        for (t in texts) {
            var open = false
            for (line in t.lines()) {
                val m = ROLE_LINE.find(line)
                if (m != null) {
                    turns.add(m.groupValues[1] to m.groupValues[2])
                    open = true
                } else if (open && line.isNotBlank()) {
                    turns[turns.size - 1] = turns.last().first to turns.last().second + "\n" + line
                }
            }
        }
        return turns.filter { it.first != "system" }.map { (role, content) ->
            val o = runCatching { JSON.parseObject(content.trim()) }.getOrNull()
            role to (o?.getString("message") ?: o?.getJSONObject("chat_data")?.getString("dialogue") ?: content.trim())
        }.filter { it.second.isNotBlank() && it.second != START }
    }

    private fun responseJson(id: String, body: JSONObject, text: String, inputTokens: Int, cached: Int) = jsonOf(
        "id" to id,
        "object" to "response",
        "created_at" to System.currentTimeMillis() / 1000,
        "model" to body.getString("model"),
        "status" to "completed",
        "previous_response_id" to body.getString("previous_response_id"),
        "output" to listOf(jsonOf(
            "type" to "message", "role" to "assistant", "status" to "completed",
            "content" to listOf(jsonOf("type" to "output_text", "text" to text))
        )),
        "usage" to jsonOf(
            "input_tokens" to inputTokens,
            "output_tokens" to text.length,
            "total_tokens" to inputTokens + text.length,
            "input_tokens_details" to jsonOf("cached_tokens" to cached)
        )
    )

    private fun error(exchange: HttpExchange, status: Int, code: String, message: String) =
        send(exchange, status, "application/json", jsonOf("error" to jsonOf("code" to code, "message" to message, "type" to "BadRequest")))

    private fun send(exchange: HttpExchange, status: Int, type: String, o: JSONObject) {
        val bytes = JSON.toJSONString(o, SerializerFeature.WriteMapNullValue).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "$type; charset=utf-8")
        exchange.responseHeaders.set("x-request-id", "req-${counter.incrementAndGet()}")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun clip(s: String, max: Int): String {
        val t = s.trim().replace('\n', ' ')
        return if (t.codePointCount(0, t.length) <= max) t else String(t.codePoints().limit(max.toLong()).toArray(), 0, max) + "…"
    }

    companion object {
        /** Put this in a chat message to get that turn's reply once in an unparseable form. */
        const val BROKEN_MARKER = "[[broken-json]]"

        /** The first chat message of a conversation (`AiChatManager.firstChatMsg`). */
        const val START = "_START_"

        private const val FORMAT_MARKER = "\n每次回复必须采用以下格式"
        private val ROLE_LINE = Regex("^(user|assistant|system):(.*)$")
        private val REPLY_KEYS = listOf("chat_data", "dialogue", "action", "inner_os", "score", "cur_rel", "device_data", "vibration", "suction", "index", "stage")

        /**
         * Repairs JSON as a model asked to would: strips code fences, turns Chinese quotes that
         * delimit strings into ASCII ones (Chinese quotes inside strings stay), full-width `：`/`，`
         * outside strings into ASCII, closes an open string and open brackets, drops trailing
         * commas. Answers the compact JSON, or the mended text when it still does not parse.
         */
        fun repairJson(text: String): String {
            var s = text.trim().removePrefix("\uFEFF")
            if (s.contains("```")) Regex("```(?:json)?\\s*([\\s\\S]*?)\\s*(?:```|$)").find(s)?.let { s = it.groupValues[1] }
            val out = StringBuilder()
            val open = ArrayList<Char>()
            var inString = false
            var chinese = false
            var i = 0
            while (i < s.length) {
                val c = s[i]
                if (inString) {
                    when {
                        c == '\\' && i + 1 < s.length -> { out.append(c).append(s[i + 1]); i++ }
                        !chinese && c == '"' -> { out.append('"'); inString = false }
                        chinese && (c == '”' || c == '“') -> { out.append('"'); inString = false }
                        chinese && c == '"' -> out.append("\\\"")
                        c == '\n' -> out.append("\\n")
                        else -> out.append(c)
                    }
                } else {
                    when (c) {
                        '"' -> { inString = true; chinese = false; out.append('"') }
                        '“', '”' -> { inString = true; chinese = true; out.append('"') }
                        '{' -> { open.add('}'); out.append(c) }
                        '[' -> { open.add(']'); out.append(c) }
                        '}', ']' -> { if (open.isNotEmpty()) open.removeAt(open.size - 1); out.append(c) }
                        '：' -> out.append(':')
                        '，' -> out.append(',')
                        else -> out.append(c)
                    }
                }
                i++
            }
            if (inString) out.append('"')
            var mended = out.toString().trimEnd().removeSuffix(",")
            for (k in open.indices.reversed()) mended += open[k]
            mended = mended.replace(Regex(",\\s*([}\\]])"), "$1")
            return runCatching { JSON.toJSONString(JSON.parse(mended, Feature.OrderedField)) }.getOrDefault(mended)
        }
    }
}
