package stubs.backend

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the backend's chat services: the daily message quota,
 * chat sessions, saved chat archives and paid video calls.
 *
 * Rules:
 * - Daily quota: each day gives `chat_daily_give_counts` free messages (the membership's
 *   privilege, else the settings' value, else 200); after those each message costs 1 coin.
 *   `GET /mini/daily_chat_counts` answers the counts, `total_usable_counts` being the free
 *   messages left plus the coin balance. `POST` spends one message: its body is the app's AES
 *   payload (`{"chat_date","daily_used_counts","model_id","timestamp"}`, raw or as
 *   `{app_encrypt_type, encrypted}`), decrypted with the key and IV of `ChatActivity.9.kt`; no
 *   free message and no coin left is refused with 4008. Answers carry the counts both plain and
 *   in `encrypted`, encrypted with the key and IV of `bean/DailyChatCountsBean.kt`.
 * - One chat session per user and robot; the list puts pinned sessions first, then the latest.
 * - Archives stop at the membership's `archive_max` privilege, else the settings' value.
 * - A video call needs call minutes: starting with none, or charging a minute with none left,
 *   is refused with 4002.
 * - Gifts cost their price in coins or diamonds (4008 when too few) and raise the affinity;
 *   daily inspirations stop at the membership's `daily_inspiration_limit` (else settings, else 5).
 */
class ChatRoutes(private val backend: BackendServer) {
    private val store get() = backend.store
    private val wallet get() = backend.wallet

    fun register(r: Router) {
        r.get("/mini/daily_chat_counts") { call -> counts(call.myId) }
        r.post("/mini/daily_chat_counts") { call ->
            val payload = decryptRequest(call) ?: refuse("参数错误")
            val day = today(call.myId)
            val free = freeCount(call.myId)
            if (day.num("daily_used_counts") < free) {
                store.update(day, mapOf("daily_used_counts" to day.num("daily_used_counts") + 1))
            } else {
                wallet.debit(call.myId, "coin", 1, useType = 7, relationId = payload.getLong("model_id"), code = 4008)
                store.update(day, mapOf("paid_counts" to day.num("paid_counts") + 1))
            }
            counts(call.myId)
        }
        // Chat sessions
        r.post("/mini/chat-session") { call -> sessionView(saveSession(call)) }
        r.put("/mini/chat-session") { call -> sessionView(saveSession(call)) }
        r.get("/mini/chat-session") { call ->
            call.page(store.rows("chat_sessions") { it.num("user_id") == call.myId }
                .sortedWith(compareByDescending<JSONObject> { it.num("is_top") }.thenByDescending { it.getString("updated_at") }.thenByDescending { it.id })
                .map { sessionView(it) })
        }
        r.get("/mini/chat-session/{id}") { call ->
            // The chat screen asks by robot id.
            val robotId = call.long("id") ?: 0
            store.table("chat_sessions").firstOrNull { it.num("user_id") == call.myId && it.num("digital_id") == robotId }?.let { sessionView(it) }
        }
        r.delete("/mini/chat-session/{sessionId}") { call ->
            val id = call.long("sessionId") ?: 0
            if (!store.table("chat_sessions").removeIf { it.id == id && it.num("user_id") == call.myId }) refuse("会话不存在", 404)
            null
        }
        r.put("/mini/chat-session-top/{sessionId}") { call ->
            val session = store.find("chat_sessions", call.long("sessionId") ?: 0)?.takeIf { it.num("user_id") == call.myId }
                ?: refuse("会话不存在", 404)
            sessionView(store.update(session, mapOf("is_top" to (call.int("is_top") ?: 0))))
        }
        // Archives: edit and delete are the generic routes of Resources.
        r.get("/mini/digital-session-log") { call ->
            val robotId = call.long("digital_id")
            val logs = store.rows("session_logs") { it.num("user_id") == call.myId && (robotId == null || it.num("digital_id") == robotId) }
                .sortedByDescending { it.id }.map { it.copy() }
            jsonOf("digitalSessionLog" to logs, "maxNum" to archiveMax(call.myId), "num" to logs.size)
        }
        r.post("/mini/digital-session-log") { call ->
            val robotId = call.long("digital_id", "digitalPeopleId") ?: refuse("参数错误")
            val count = store.table("session_logs").count { it.num("user_id") == call.myId && it.num("digital_id") == robotId }
            if (count >= archiveMax(call.myId)) refuse("存档数量已达上限")
            store.insert("session_logs", jsonOf(
                "user_id" to call.myId, "digital_id" to robotId,
                // Request.reportAiChat sends the title as showEvaluate, the summary as content, the
                // chat (JSON) as sessionNumbers and its line count as out_same_gen_num.
                "name" to (call.str("user_setting_title", "showEvaluate", "name") ?: "存档${count + 1}"),
                "summary" to call.str("summary", "content"), "chat_content" to (call.value("chat_content", "sessionNumbers")),
                "chat_content_url" to call.str("chat_content_url"), "chat_num" to (call.int("chat_num", "out_same_gen_num") ?: 0),
                "score" to (call.int("score") ?: 0), "genre" to call.str("genre")
            )).copy()
        }
        // Gifts: paid in coins (payment_type 1) or diamonds, refused with 4008; each raises the affinity.
        r.post("/mini/digital/people-send-gif/{id}") { call ->
            val robot = store.find("robots", call.long("id") ?: 0) ?: refuse("角色不存在", 404)
            val gift = store.find("gifts", call.long("gif_id", "giftId") ?: 0) ?: refuse("礼物不存在", 404)
            val num = (call.long("num", "giftNum") ?: 1).coerceAtLeast(1)
            val price = (gift.num("discount_coin").takeIf { it > 0 } ?: gift.num("coin")) * num
            wallet.debit(call.myId, if (gift.num("payment_type") == 1L) "coin" else "diamond", price, useType = 10, relationId = gift.id, code = 4008)
            val row = store.table("affinities").firstOrNull { it.num("user_id") == call.myId && it.num("digital_people_id") == robot.id }
                ?: store.insert("affinities", jsonOf("user_id" to call.myId, "digital_people_id" to robot.id, "score" to 0))
            store.update(row, mapOf("score" to row.num("score") + gift.num("score") * num)).copy()
        }
        // Daily inspirations: the membership's daily_inspiration_limit, else the settings' value, else 5.
        r.post("/mini/prompts/daily") { call ->
            val max = wallet.privilege(call.myId, "daily_inspiration_limit")?.toLong()
                ?: store.record("settings").num("daily_inspiration_limit").takeIf { it > 0 } ?: 5
            val day = today(call.myId)
            if (call.int("only_query", "onlyQuery") != 1) {
                if (day.num("prompts_used") >= max) refuse("今日灵感次数已用完")
                store.update(day, mapOf("prompts_used" to day.num("prompts_used") + 1))
            }
            jsonOf("max_prompts_daily" to max, "prompts_used_counts" to day.num("prompts_used"), "prompts_usable_counts" to (max - day.num("prompts_used")).coerceAtLeast(0))
        }
        // Prompt (play mode) choice: per robot, or for all robots (digital_id 0).
        r.put("/mini/set-session-digital-prompt") { call ->
            choosePrompt(call, call.long("digital_id", "digitalId") ?: refuse("参数错误"), 0)
        }
        r.put("/mini/set-all-digital-prompt") { call ->
            choosePrompt(call, 0, call.int("is_all", "isAll") ?: 1)
        }
        r.get("/mini/get-all-digital-prompt/{digitalId}") { call ->
            val robotId = call.long("digitalId") ?: 0
            val mine = store.rows("prompt_choices") { it.num("user_id") == call.myId }
            (mine.firstOrNull { it.num("digital_id") == robotId } ?: mine.firstOrNull { it.num("digital_id") == 0L && it.num("is_all") == 1L })?.copy()
        }
        // Video calls
        r.post("/mini/video-session") { call ->
            val robotId = call.long("digital_id", "digitalId") ?: refuse("参数错误")
            val minutes = wallet.balance(call.myId, "minutes")
            if (minutes <= 0) throw Refusal(4002, "通话时长不足")
            val session = store.insert("video_sessions", jsonOf("user_id" to call.myId, "digital_id" to robotId, "status" to 1, "charged_minutes" to 0))
            jsonOf("id" to session.id, "remainingTime" to minutes)
        }
        r.post("/mini/charging-video-session/{id}") { call ->
            val session = mySession(call)
            if (session.num("status") != 1L) refuse("通话已结束")
            wallet.debit(call.myId, "minutes", 1, useType = 8, relationId = session.id, code = 4002)
            store.update(session, mapOf("charged_minutes" to session.num("charged_minutes") + 1))
            jsonOf("id" to session.id, "remainingTime" to wallet.balance(call.myId, "minutes"))
        }
        r.put("/mini/video-session-close/{id}") { call ->
            store.update(mySession(call), mapOf("status" to 2))
            null
        }
    }

    private fun choosePrompt(call: Call, robotId: Long, isAll: Int): JSONObject {
        val promptId = call.long("digital_prompt_id", "digitalPromptId") ?: refuse("参数错误")
        store.table("prompt_choices").removeIf { it.num("user_id") == call.myId && it.num("digital_id") == robotId }
        return store.insert("prompt_choices", jsonOf(
            "user_id" to call.myId, "digital_id" to robotId, "digital_prompt_id" to promptId, "is_all" to isAll
        )).copy()
    }

    private fun mySession(call: Call): JSONObject =
        store.find("video_sessions", call.long("id") ?: 0)?.takeIf { it.num("user_id") == call.myId } ?: refuse("通话不存在", 404)

    private fun saveSession(call: Call): JSONObject {
        val robotId = call.long("digital_id", "digitalId") ?: refuse("参数错误")
        val content = call.str("content") ?: ""
        val existing = store.table("chat_sessions").firstOrNull { it.num("user_id") == call.myId && it.num("digital_id") == robotId }
        return if (existing != null) store.update(existing, mapOf("content" to content))
        else store.insert("chat_sessions", jsonOf("user_id" to call.myId, "digital_id" to robotId, "content" to content, "is_top" to 0))
    }

    private fun sessionView(s: JSONObject): JSONObject {
        val o = s.copy()
        o["digital_people"] = store.find("robots", s.num("digital_id"))?.pick("id", "name", "avatar", "avatar_thumb", "id_number", "sex", "user_id")
        return o
    }

    private fun archiveMax(userId: Long): Int =
        wallet.privilege(userId, "archive_max") ?: store.record("settings").num("archive_max").toInt().takeIf { it > 0 } ?: 3

    private fun freeCount(userId: Long): Long =
        wallet.privilege(userId, "chat_daily_give_counts")?.toLong()
            ?: store.record("settings").num("chat_daily_give_counts").takeIf { it > 0 } ?: 200

    private fun today(userId: Long): JSONObject = store.table("chat_days").firstOrNull {
        it.num("user_id") == userId && it.getString("chat_date") == Store.today()
    } ?: store.insert("chat_days", jsonOf("user_id" to userId, "chat_date" to Store.today(), "daily_used_counts" to 0, "paid_counts" to 0))

    private fun counts(userId: Long): JSONObject {
        val day = today(userId)
        val free = freeCount(userId)
        val used = day.num("daily_used_counts")
        val coins = wallet.balance(userId, "coin")
        val plain = jsonOf(
            "chat_date" to day.getString("chat_date"),
            "daily_used_counts" to used,
            "daily_give_counts" to free,
            "total_usable_counts" to (free - used).coerceAtLeast(0) + coins,
            "conversion_usable_counts" to coins,
            "total_volume_packs" to coins
        )
        return plain.copy().also { it["encrypted"] = aes(Cipher.ENCRYPT_MODE, ANSWER_KEY, ANSWER_IV, JSON.toJSONString(plain).toByteArray()) }
    }

    /** The request's payload, or null when it is not the app's AES text. */
    private fun decryptRequest(call: Call): JSONObject? {
        val text = call.str("encrypted") ?: call.rawBody.trim().trim('"').takeIf { it.isNotEmpty() } ?: return null
        return runCatching {
            val plain = Cipher.getInstance(TRANSFORMATION).run {
                init(Cipher.DECRYPT_MODE, SecretKeySpec(REQUEST_KEY.toByteArray(), "AES"), IvParameterSpec(REQUEST_IV.toByteArray()))
                doFinal(Base64.getDecoder().decode(text))
            }
            JSON.parseObject(String(plain, Charsets.UTF_8)).takeIf { it.containsKey("chat_date") }
        }.getOrNull()
    }

    private fun aes(mode: Int, key: String, iv: String, input: ByteArray): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(mode, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"), IvParameterSpec(iv.toByteArray(Charsets.UTF_8)))
        return Base64.getEncoder().encodeToString(cipher.doFinal(input))
    }

    private companion object {
        const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

        /** Key and IV with which the app encrypts its request (`ui/chat/ChatActivity.9.kt`, reportAiChatNum). */
        const val REQUEST_KEY = "AES_KEY_16_BYTES"
        const val REQUEST_IV = "AES_IV_16_BYTES_"

        /** Key and IV with which the app decrypts `encrypted` (`bean/DailyChatCountsBean.kt`, KEY and IV). */
        const val ANSWER_KEY = "YOUR_AES_KEY_16B"
        const val ANSWER_IV = "5815197113190969"
    }
}
