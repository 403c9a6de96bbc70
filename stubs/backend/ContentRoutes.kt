package stubs.backend

import com.alibaba.fastjson.JSONObject
import java.security.SecureRandom

/**
 * Stand-in for the backend's start-up, robot, story, comment, club and device services, where
 * they need rules beyond the generic resources.
 *
 * Rules:
 * - `GET /mini/settings` is the seeded settings with the loopback addresses of the other
 *   stand-ins put in: [BackendServer.aiModelUrl] as `ai_chat_v3.url`, `ai_chat.url` and
 *   `ai_detection_image_server.url` (the image server of `manager/AIImageManager.kt`),
 *   [BackendServer.relayUrl] as `websocket_url`. `GET /mini/remote/share` hands out the relay
 *   URL with the caller's share code and the partner bound through `POST /mini/remote/verify`
 *   (which also takes an intimate-space invitation code, see [IntimateRoutes]).
 * - A robot is seen by others when it is open (`is_open` 1) and approved (`status` 1); its
 *   owner sees it always and alone may change or delete it. The home feed is the robots marked
 *   `is_index`; hot sorts by collections, latest by creation. Counts (collections, comments,
 *   unlocks) and the caller's unlock and collect state are computed for each answer.
 * - Unlocking a robot or a story costs its `discount_coin` (else `coin`) in coins (4002 when too
 *   few, the code the robot and story pages answer with a top-up prompt); summary capacity and chat backgrounds cost coins (`type` 1) or diamonds, refused with
 *   4008; owners and free items need no unlock. Creating robots stops at the membership's
 *   `create_digital_num`, else the settings' `ugc_create_max`.
 * - Likes and collections toggle: each call flips the caller's state and answers the moment with
 *   its new counts (the club screens flip their own copy from the state before the tap and only
 *   need the call to succeed). `icon_urls` are the avatars of the latest likers.
 *   Ripples are seen when public or the caller's own.
 * - A post is deleted by its author alone. The post list with `collection` lists the posts
 *   collected by `userId` (the caller without it).
 * - Interaction notices use the action codes of `ui/message/InteractiveMessageActivity`: 1 like,
 *   2 comment, 3 reply, 5 collect, and 4 a new follower. A like, collection or comment on
 *   someone's moment, a collection of or comment on someone's role, a reply to someone's comment
 *   and a follow notify that person;
 *   `target_type` is "moment", "digital_people" or "user". The list is the caller's received
 *   notices (`fromType` 2: sent), filtered by `targetType` and `actions` ("2,3"); mark-read takes
 *   a comma list of codes ("2,3", "1,5", "4"; "0" all).
 * - Real-name answers (`IDCardInfoBean`) carry the record's `status` as `idcard_status` (2 verified)
 *   and `is_adult` from the birth date on the card.
 * - Real-name OCR: no OCR service here, so nothing is read off the card; the image must be one this
 *   server holds and not empty (else refused), and the answer carries the caller's identity record
 *   as it stands (empty for a new one), for the user to fill in.
 * - `GET /mini/digital-score-prompt-words` answers the `prompt_words` of the seeded band
 *   (`score_prompt_words`) that holds the score, or null.
 * - `GET /mini/qiniu-token` hands out an upload token of [Qiniu].
 * - The update check compares the seeded latest version with the `App-Version` header.
 */
class ContentRoutes(private val backend: BackendServer) {
    private val store get() = backend.store
    private val accounts get() = backend.accounts
    private val wallet get() = backend.wallet
    private val random = SecureRandom()

    fun register(r: Router) {
        registerStart(r)
        registerRobots(r)
        registerComments(r)
        registerClub(r)
        registerDevices(r)
        registerUploads(r)
        registerRipples(r)
    }

    // ---- ripples: public ones and the caller's own; likes and collections toggle ----

    private fun registerRipples(r: Router) {
        r.get("/mini/ripple") { call ->
            val devices = call.list("device_ids").toSet()
            val keys = call.list("config_key_arr").toSet()
            var rows = store.table("ripples").filter { it.num("is_public") == 1L || it.num("user_id") == call.myId }
                .filter { devices.isEmpty() || it.getString("device_id") in devices }
                .filter { keys.isEmpty() || (it.getJSONArray("config_key_arr")?.any { k -> k.toString() in keys } ?: false) }
                .sortedByDescending { it.id }
            when (call.str("order[0][field]")) {
                "like_num" -> rows = rows.sortedByDescending { count("ripple_likes", "ripple_id", it.id) }
                "collect_num" -> rows = rows.sortedByDescending { count("ripple_collects", "ripple_id", it.id) }
            }
            call.page(rows.map { rippleView(it, call.myId) })
        }
        r.get("/mini/ripple/{id}") { call -> rippleView(visibleRipple(call), call.myId) }
        // A new ripple is the caller's own: it needs a name and at least one wave in its config.
        r.post("/mini/ripple") { call ->
            val name = call.str("name")?.trim() ?: refuse("请输入波纹名称")
            val config = call.value("config") as? JSONObject ?: refuse("请先添加波段")
            if (listOf("vibrateList", "suckList", "stretchList").all { config.getJSONArray(it).isNullOrEmpty() }) refuse("请先添加波段")
            store.insert("ripples", jsonOf(
                "user_id" to call.myId, "name" to name.take(24), "is_public" to (call.int("is_public") ?: 0), "is_loop" to (call.int("is_loop") ?: 0),
                "duration" to (call.long("duration") ?: 0), "device_id" to call.long("device_id"), "config" to config.copy(),
                "config_key_arr" to call.list("config_key_arr"), "img_url" to (call.str("img_url") ?: "")
            )).let { rippleView(it, call.myId) }
        }
        r.delete("/mini/ripple/{id}") { call ->
            val id = call.long("id") ?: 0
            if (!store.table("ripples").removeIf { it.id == id && it.num("user_id") == call.myId }) refuse("涟漪不存在", 404)
            null
        }
        r.get("/mini/my-ripple") { call ->
            call.page(store.rows("ripples") { it.num("user_id") == call.myId }.sortedByDescending { it.id }.map { rippleView(it, call.myId) })
        }
        for ((kind, table) in listOf("like" to "ripple_likes", "collect" to "ripple_collects")) {
            r.get("/mini/$kind-ripple") { call ->
                call.page(store.rows(table) { it.num("user_id") == call.myId }.sortedByDescending { it.id }
                    .mapNotNull { l -> store.find("ripples", l.num("ripple_id"))?.let { rippleView(it, call.myId) } })
            }
            r.post("/mini/$kind-ripple/{id}") { call ->
                val ripple = visibleRipple(call)
                if (store.table(table).none { it.num("user_id") == call.myId && it.num("ripple_id") == ripple.id }) {
                    store.insert(table, jsonOf("user_id" to call.myId, "ripple_id" to ripple.id))
                }
                rippleView(ripple, call.myId)
            }
            r.post("/mini/cancel-$kind-ripple/{id}") { call ->
                val id = call.long("id") ?: 0
                store.table(table).removeIf { it.num("user_id") == call.myId && it.num("ripple_id") == id }
                null
            }
        }
    }

    private fun visibleRipple(call: Call): JSONObject {
        val ripple = store.find("ripples", call.long("id") ?: 0) ?: refuse("涟漪不存在", 404)
        if (ripple.num("is_public") != 1L && ripple.num("user_id") != call.myId) refuse("涟漪不存在", 404)
        return ripple
    }

    private fun rippleView(ripple: JSONObject, me: Long): JSONObject {
        val o = ripple.copy()
        val likes = store.rows("ripple_likes") { it.num("ripple_id") == ripple.id }
        val collects = store.rows("ripple_collects") { it.num("ripple_id") == ripple.id }
        o["like_num"] = likes.size
        o["collect_num"] = collects.size
        o["user_ripple_like"] = likes.filter { it.num("user_id") == me }.map { it.copy() }
        o["user_ripple_collect"] = collects.filter { it.num("user_id") == me }.map { it.copy() }
        o["user_ripple_like_count"] = likes.count { it.num("user_id") == me }
        o["user_ripple_collect_count"] = collects.count { it.num("user_id") == me }
        o["wx_user"] = accounts.publicUser(ripple.num("user_id"))
        o["device"] = store.find("devices", ripple.num("device_id"))?.copy()
        return o
    }

    // ---- start, settings, pop-ups ----

    private fun registerStart(r: Router) {
        r.get("/mini/settings", public = true) { _ ->
            val s = store.record("settings").copy()
            for (key in listOf("ai_chat_v3", "ai_chat", "ai_detection_image_server")) {
                val chat = (s.getJSONObject(key) ?: JSONObject()).copy()
                chat["url"] = backend.aiModelUrl
                s[key] = chat
            }
            s["websocket_url"] = backend.relayUrl
            // Page links of the seed are paths on this server ("/pages/privacy").
            for ((key, value) in s.entries) if (value is String && value.startsWith("/pages/")) s[key] = backend.baseUrl + value
            s
        }
        r.get("/mini/account/app-upgrades", public = true) { call ->
            val latest = store.record("app_upgrade").copy()
            val mine = call.header("App-Version").firstOrNull() ?: call.header("appVersion").firstOrNull() ?: "0"
            // status 1 asks the app to show the update; the same or a newer version gets 0.
            latest["status"] = if (compareVersions(latest.getString("appVersion") ?: "0", mine) > 0) 1 else 0
            latest
        }
        r.get("/mini/account/sensitive-words", public = true) { _ -> store.table("sensitive_words").map { it.copy() } }
        r.get("/mini/notifications-pop") { call ->
            // Each pop-up is shown once: answering it marks it read for the caller.
            val shown = store.rows("popups_shown") { it.num("user_id") == call.myId }.map { it.num("popup_id") }.toSet()
            store.table("popups").filter { it.id !in shown }.map { p ->
                store.insert("popups_shown", jsonOf("user_id" to call.myId, "popup_id" to p.id))
                p.copy().also { it["user_id"] = call.myId; it["is_read"] = 0; it["is_pop"] = 1 }
            }
        }
        // Each recall is handed out once: the app stores what it gets as new chat messages.
        r.get("/mini/jpush-digital-recall") { call ->
            store.rows("recalls") { it.num("user_id") == call.myId && it.num("delivered") == 0L }
                .map { store.update(it, mapOf("delivered" to 1)).copy() }
        }
        // Reports the app sends and reads back nowhere: kept, answered empty.
        for (path in listOf(
            "/mini/account/add-live-time", "/mini/app/upload-error-log", "/mini/connect-device-report",
            "/mini/account/report-sensitive-words", "/mini/account/report-sensitive-images", "/mini/feedback",
            "/mini/digital/add_tts_num", "/mini/digital/chat_num"
        )) {
            r.post(path) { call -> keep(call); null }
        }
        r.put("/mini/account/push-cid") { call -> store.update(call.me, mapOf("push_cid" to call.str("cid"))); null }
        // Real-name gate: answered from the caller's record; the chat gate follows settings and
        // refuses a verified identity under 18, as the app does after submitting one.
        r.get("/mini/authentication/info") { call -> identity(call.myId) }
        r.post("/mini/authentication-new") { call ->
            val name = call.str("idcard_name", "cardName") ?: refuse("请输入姓名")
            val number = call.str("idcard_number", "cardNumber")?.uppercase() ?: refuse("请输入证件号")
            if (!Regex("\\d{17}[0-9X]").matches(number)) refuse("证件号格式错误")
            val birth = "${number.substring(6, 10)}-${number.substring(10, 12)}-${number.substring(12, 14)}"
            store.table("identities").removeIf { it.num("user_id") == call.myId }
            store.insert("identities", jsonOf(
                "user_id" to call.myId, "idcard_name" to name, "idcard_number" to number,
                "idcard_birth_date" to birth, "status" to 2
            ))
            identity(call.myId)
        }
        r.post("/mini/authentication/ocr") { call ->
            val image = call.str("cardImage", "card_image", "url") ?: refuse("请上传身份证人像面")
            val bytes = backend.fileAt(image)
            if (bytes == null || bytes.isEmpty()) refuse("证件照片无法识别，请重新上传")
            identity(call.myId).also { it.putIfAbsent("idcard_name", ""); it.putIfAbsent("idcard_number", "") }
        }
        r.get("/mini/digital-score-prompt-words") { call ->
            val score = call.long("score") ?: refuse("参数错误")
            store.table("score_prompt_words").firstOrNull { score in it.num("start_score")..it.num("end_score") }?.getString("prompt_words")
        }
        r.get("/mini/digital-check-can-use") { call ->
            if (store.record("settings").num("id_auth_status") == 1L) {
                val id = identity(call.myId)
                if (id.num("status") != 2L) refuse("请先完成实名认证")
                if (id.num("is_adult") != 1L) refuse("未满18周岁，无法使用")
            }
            null
        }
        // Remote control: share code, partner, relay address.
        r.get("/mini/remote/share") { call -> remoteShare(call.me) }
        r.post("/mini/remote/verify") { call ->
            val code = call.str("code") ?: refuse("请输入分享码")
            // A share code, or an intimate-space invitation code, which opens the space too.
            val friend = store.table("users").firstOrNull { it.getString("remote_code") == code && it.num("cancelled") == 0L }
                ?: backend.intimate.acceptInvite(call, code)
                ?: refuse("分享码不存在")
            if (friend.id == call.myId) refuse("不能连接自己")
            store.update(call.me, mapOf("remote_partner" to friend.id))
            store.update(friend, mapOf("remote_partner" to call.myId))
            remoteShare(call.me)
        }
    }

    /** `IDCardInfoBean` of the user: the record's `status` as `idcard_status` (2 verified), and
     *  `is_adult` from the birth date on the card. */
    private fun identity(userId: Long): JSONObject {
        val o = store.table("identities").firstOrNull { it.num("user_id") == userId }?.copy()
            ?: jsonOf("user_id" to userId, "status" to 0)
        o["idcard_status"] = o.num("status")
        val birth = o.getString("idcard_birth_date")?.let { runCatching { java.time.LocalDate.parse(it) }.getOrNull() }
        o["is_adult"] = if (birth != null && !birth.plusYears(18).isAfter(java.time.LocalDate.now())) 1 else 0
        return o
    }

    private fun remoteShare(me: JSONObject): JSONObject {
        val code = me.getString("remote_code") ?: run {
            var c: String
            do { c = (100000 + random.nextInt(900000)).toString() } while (store.table("users").any { it.getString("remote_code") == c })
            store.update(me, mapOf("remote_code" to c))
            c
        }
        val partner = me.num("remote_partner").takeIf { it != 0L }
        return jsonOf(
            "code" to code,
            "my_info" to accounts.publicUser(me.id),
            "friendInfo" to (partner?.let { accounts.publicUser(it) } ?: jsonOf("id" to 0, "wx_nick_name" to "", "header_pic" to "", "gender" to 0)),
            // Both partners meet in the room of the smaller id.
            "room_id" to (partner?.let { minOf(it, me.id) } ?: me.id),
            "websocket_url" to backend.relayUrl
        )
    }

    // ---- robots and stories ----

    private fun registerRobots(r: Router) {
        r.get("/mini/digital/people-index") { call ->
            val all = call.str("is_all_index") == "1"
            call.page(robots(call) { all || it.num("is_index") == 1L }.sortedBy { it.num("sort") }.map { robotView(it, call.myId) })
        }
        r.get("/mini/digital/people-sys") { call -> call.page(robots(call) { true }.map { robotView(it, call.myId) }) }
        r.get("/mini/digital/people-hot") { call ->
            call.page(robots(call) { true }.sortedByDescending { count("robot_collects", "digital_people_id", it.id) }.map { robotView(it, call.myId) })
        }
        r.get("/mini/digital/people-lats-new") { call ->
            call.page(robots(call) { true }.sortedByDescending { it.getString("created_at") ?: "" }.map { robotView(it, call.myId) })
        }
        r.get("/mini/digital/people-my") { call ->
            val open = call.str("is_open", "isOpen")?.toLongOrNull()
            val allow = call.str("is_allow", "isAllow")?.toLongOrNull()
            call.page(store.rows("robots") {
                it.num("user_id") == call.myId && (open == null || it.num("is_open") == open) && (allow == null || it.num("is_allow") == allow)
            }.sortedWith(compareByDescending<JSONObject> { it.num("is_top") }.thenByDescending { it.id }).map { robotView(it, call.myId) })
        }
        r.get("/mini/digital/people-sys/{id}") { call -> robotView(visibleRobot(call, call.long("id")), call.myId) }
        r.get("/mini/digital/people-user") { call ->
            val number = call.str("id_number") ?: refuse("参数错误")
            robotView(visibleRobot(call, store.table("robots").firstOrNull { it.getString("id_number") == number }?.id), call.myId)
        }
        r.post("/mini/digital/people-person-new") { call ->
            val max = wallet.privilege(call.myId, "create_digital_num") ?: store.record("settings").num("ugc_create_max").toInt().takeIf { it > 0 } ?: 5
            if (store.table("robots").count { it.num("user_id") == call.myId } >= max) refuse("创建数量已达上限")
            val name = call.str("name") ?: refuse("请输入名称")
            val row = robotFields(call)
            row["name"] = name
            row["user_id"] = call.myId
            row["status"] = 1
            row["coin"] = 0
            row.putIfAbsent("is_open", 0)
            row["is_index"] = 0
            var number: String
            do { number = "D" + (10000000 + random.nextInt(90000000)) } while (store.table("robots").any { it.getString("id_number") == number })
            row["id_number"] = number
            robotView(store.insert("robots", row), call.myId)
        }
        r.put("/mini/digital/people-person/{id}") { call ->
            robotView(store.update(myRobot(call, call.long("id")), robotFields(call)), call.myId)
        }
        r.delete("/mini/digital/people-person/{id}") { call ->
            val robot = myRobot(call, call.long("id"))
            store.delete("robots", robot.id)
            store.table("robot_collects").removeIf { it.num("digital_people_id") == robot.id }
            null
        }
        r.put("/mini/digital/people-open-status") { call ->
            val robot = myRobot(call, call.long("id", "digital_id"))
            robotView(store.update(robot, mapOf("is_open" to (call.int("is_open", "status") ?: 0))), call.myId)
        }
        r.put("/mini/digital/people-set-top/{id}") { call ->
            val robot = myRobot(call, call.long("id"))
            val top = if (robot.num("is_top") == 1L) 0 else 1
            store.rows("robots") { it.num("user_id") == call.myId }.forEach { it["is_top"] = 0 }
            robotView(store.update(robot, mapOf("is_top" to top)), call.myId)
        }
        // The video set on a robot is also the one its page and its video call play (idle and speaking).
        r.put("/mini/digital/people-person-top-avatar/{id}") { call ->
            val video = call.str("top_move_avatar")
            robotView(store.update(myRobot(call, call.long("id")), mapOf("top_move_avatar" to video, "move_avatar" to video, "speak_video_url" to video)), call.myId)
        }
        r.put("/mini/digital/new-people-score/{id}") { call ->
            val robot = visibleRobot(call, call.long("id"))
            val score = call.int("score") ?: refuse("参数错误")
            val row = store.table("affinities").firstOrNull { it.num("user_id") == call.myId && it.num("digital_people_id") == robot.id }
                ?: store.insert("affinities", jsonOf("user_id" to call.myId, "digital_people_id" to robot.id, "score" to 0))
            store.update(row, mapOf("score" to score)).copy()
        }
        r.put("/mini/digital/people-unlock/{id}") { call ->
            val robot = visibleRobot(call, call.long("id"))
            val price = if (robot.num("user_id") == call.myId) 0 else priceOf(robot)
            wallet.unlock(call, 1, robot.id, price, "coin", code = 4002)
            robotView(robot, call.myId)
        }
        r.get("/mini/digital/user-unlock-status") { call ->
            val type = call.filter("relation_type", "type")?.toLongOrNull()
            call.page(store.rows("unlocks") { it.num("user_id") == call.myId && (type == null || it.num("relation_type") == type) }
                .sortedByDescending { it.id }.map { u ->
                    u.copy().also {
                        if (u.num("relation_type") == 1L) it["digital_people"] = store.find("robots", u.num("relation_id"))?.let { b -> robotView(b, call.myId) }
                        if (u.num("relation_type") == 2L) it["digital_story"] = store.find("stories", u.num("relation_id"))?.let { s -> storyView(s, call.myId) }
                    }
                })
        }
        // Collections
        r.post("/mini/digital-collect/{id}") { call ->
            val robot = visibleRobot(call, call.long("id"))
            if (!collected(call.myId, robot.id)) {
                store.insert("robot_collects", jsonOf("user_id" to call.myId, "digital_people_id" to robot.id))
                store.notifyUser(robot.num("user_id"), call.myId, NOTICE_COLLECT, "digital_people", robot.id, "", robot.getString("avatar"))
            }
            robotView(robot, call.myId)
        }
        r.put("/mini/cancel-digital-collect/{id}") { call ->
            val id = call.long("id") ?: 0
            store.table("robot_collects").removeIf { it.num("user_id") == call.myId && it.num("digital_people_id") == id }
            null
        }
        r.get("/mini/digital-collect-index") { call ->
            call.page(store.rows("robot_collects") { it.num("user_id") == call.myId }.sortedByDescending { it.id }
                .mapNotNull { c -> store.find("robots", c.num("digital_people_id"))?.let { robotView(it, call.myId) } })
        }
        // Stories
        r.get("/mini/digital/story-sys") { call ->
            val sex = call.filter("sex")
            val plots = call.list("plot_ids", "plotIds").toSet()
            val keyword = call.str("keyword")
            call.page(store.table("stories").filter { s ->
                (sex == null || s.getString("sex") == sex) &&
                    (plots.isEmpty() || plots.contains(s.getString("story_plot_id"))) &&
                    (keyword == null || Resources.containsKeyword(s, keyword))
            }.map { storyView(it, call.myId) })
        }
        r.get("/mini/digital/story-sys/{id}") { call ->
            storyView(store.find("stories", call.long("id") ?: 0) ?: refuse("故事不存在", 404), call.myId)
        }
        r.put("/mini/digital/story-unlock/{id}") { call ->
            val story = store.find("stories", call.long("id") ?: 0) ?: refuse("故事不存在", 404)
            wallet.unlock(call, 2, story.id, priceOf(story), "coin", code = 4002)
            storyView(story, call.myId)
        }
        // Summary capacity and chat backgrounds: the screens expect 4008.
        r.get("/mini/digital/summary-config") { call ->
            val robotId = call.long("digital_id") ?: 0
            val inUse = store.table("summary_in_use").firstOrNull { it.num("user_id") == call.myId && it.num("digital_id") == robotId }?.num("summary_config_id")
            store.table("summary_configs").map { c ->
                c.copy().also {
                    it["is_unlock"] = if (priceOf(c) == 0L || wallet.findUnlock(call.myId, 3, c.id) != null) 1 else 0
                    it["current_use"] = if (inUse == c.id || (inUse == null && priceOf(c) == 0L && c.num("is_default") == 1L)) 1 else 0
                }
            }
        }
        r.put("/mini/digital/unlock-summary-config") { call ->
            val config = store.find("summary_configs", call.long("id") ?: 0) ?: refuse("配置不存在", 404)
            // The screen reloads on an answer with data: the unlock record.
            wallet.unlock(call, 3, config.id, priceOf(config), if (config.num("type") == 1L) "coin" else "diamond", code = 4008).copy()
        }
        r.put("/mini/digital/use-summary-config") { call ->
            val config = store.find("summary_configs", call.long("id") ?: 0) ?: refuse("配置不存在", 404)
            if (priceOf(config) > 0 && wallet.findUnlock(call.myId, 3, config.id) == null) refuse("请先解锁")
            val robotId = call.long("digital_id") ?: refuse("参数错误")
            store.table("summary_in_use").removeIf { it.num("user_id") == call.myId && it.num("digital_id") == robotId }
            store.insert("summary_in_use", jsonOf("user_id" to call.myId, "digital_id" to robotId, "summary_config_id" to config.id))
            null
        }
        r.get("/mini/digital-people-cosplay") { call ->
            val robotId = call.str("digital_people_id")
            store.table("cosplays").filter { robotId == null || it.getString("digital_people_id") == robotId }.map { c ->
                c.copy().also { it["is_unlocked"] = if (priceOf(c) == 0L || wallet.findUnlock(call.myId, 4, c.id) != null) 1 else 0 }
            }
        }
        r.post("/mini/people-cosplay-unlock/{id}") { call ->
            val cosplay = store.find("cosplays", call.long("id") ?: 0) ?: refuse("背景不存在", 404)
            wallet.unlock(call, 4, cosplay.id, priceOf(cosplay), if (cosplay.num("type") == 1L) "coin" else "diamond", code = 4008).copy()
        }
    }

    /** Open and approved robots (the caller's own too), with the list filters of the call. */
    private fun robots(call: Call, extra: (JSONObject) -> Boolean): List<JSONObject> {
        val sex = call.filter("sex")
        val type = call.filter("digital_type_id", "type")
        val keyword = call.str("keyword")
        val tag = call.str("tag_keyword", "tagKeyword")
        val owner = call.filter("user_id", "userId")
        val promptType = call.filter("ai_prompt_type", "aiPromptType")
        return store.table("robots").filter { b ->
            ((b.num("is_open") == 1L && b.num("status") == 1L) || (owner != null && b.num("user_id") == call.myId)) &&
                extra(b) &&
                (sex == null || b.getString("sex") == sex) &&
                (type == null || b.getString("digital_type_id") == type) &&
                (keyword == null || Resources.containsKeyword(b, keyword) || b.getString("id_number") == keyword) &&
                (tag == null || Resources.matches(b["tags"], tag)) &&
                (owner == null || b.getString("user_id") == owner) &&
                (promptType == null || b.getString("ai_prompt_type") == promptType)
        }
    }

    private fun visibleRobot(call: Call, id: Long?): JSONObject {
        val robot = id?.let { store.find("robots", it) } ?: refuse("角色不存在", 404)
        if (robot.num("user_id") != call.myId && (robot.num("is_open") != 1L || robot.num("status") != 1L)) refuse("角色不存在", 404)
        return robot
    }

    private fun myRobot(call: Call, id: Long?): JSONObject {
        val robot = id?.let { store.find("robots", it) } ?: refuse("角色不存在", 404)
        if (robot.num("user_id") != call.myId) refuse("无权操作", 403)
        return robot
    }

    private val robotAliases = mapOf(
        "advanced" to "is_advanced", "templateId" to "type_template_id", "voiceId" to "voice_templates_id",
        "personaTags" to "persona_tag_ids", "personalityRelationship" to "relation", "firstExchange" to "prologue",
        "isOpen" to "is_open", "desc" to "description", "intro" to "introduction", "character" to "other",
        "scorePrompt" to "score", "scorePromptWords" to "score_prompt_words"
    )

    private fun robotFields(call: Call): JSONObject {
        val out = JSONObject(true)
        for ((key, value) in call.body) {
            val field = robotAliases[key] ?: Call.snake(key)
            if (field in setOf("id", "user_id", "status", "coin", "discount_coin", "id_number", "is_index", "created_at", "updated_at")) continue
            out[field] = value
        }
        return out
    }

    /** A robot as the caller sees it: author, counts, and the caller's unlock and collection. */
    fun robotView(robot: JSONObject, me: Long): JSONObject {
        val o = robot.copy()
        val owner = robot.num("user_id")
        o["wx_user"] = if (owner == 0L) jsonOf("id" to 0, "wx_nick_name" to "官方", "header_pic" to "", "name" to "官方")
        else accounts.publicUser(owner).also { it["name"] = it["wx_nick_name"] }
        o["collect_num"] = count("robot_collects", "digital_people_id", robot.id).toString()
        o["comment_num"] = store.table("comments").count { it.num("commentable_id") == robot.id && it.getString("commentable_type") == "1" }.toString()
        // The persona tags chosen at creation or edit (`personaTags`), each with its dimension.
        val tagIds = (robot["persona_tag_ids"] as? Collection<*>).orEmpty().map { it.toString() }
        o["digital_persona_tags"] = store.table("persona_dimensions").flatMap { d ->
            (d["persona_tags"] as? Collection<*>).orEmpty().filterIsInstance<JSONObject>().filter { it.getString("id") in tagIds }
                .map { jsonOf("persona_tags" to it.copy().also { t -> t["dimension_id"] = d.id }) }
        }
        o["unlock_num"] = store.table("unlocks").count { it.num("relation_type") == 1L && it.num("relation_id") == robot.id }
        val unlock = wallet.findUnlock(me, 1, robot.id)
        val score = store.table("affinities").firstOrNull { it.num("user_id") == me && it.num("digital_people_id") == robot.id }?.num("score") ?: 0
        o["user_unlock_status"] = unlock?.copy()?.also { it["score"] = score }
        o["is_unlock"] = if (owner == me || priceOf(robot) == 0L || unlock != null) 1 else 0
        o["video_create_status"] = backend.media.videoStatus(me, robot)
        o["user_digital_people_collect"] = store.rows("robot_collects") { it.num("user_id") == me && it.num("digital_people_id") == robot.id }.map { it.copy() }
        o["digital_story"] = store.rows("stories") { it.num("digital_people_id") == robot.id }.map { storyView(it, me) }
        o.remove("is_index")
        return o
    }

    private fun storyView(story: JSONObject, me: Long): JSONObject =
        story.copy().also { it["user_unlock_status"] = wallet.findUnlock(me, 2, story.id)?.copy() }

    private fun collected(userId: Long, robotId: Long) =
        store.table("robot_collects").any { it.num("user_id") == userId && it.num("digital_people_id") == robotId }

    private fun count(table: String, field: String, id: Long) = store.table(table).count { it.num(field) == id }

    private fun priceOf(item: JSONObject): Long = item.num("discount_coin").takeIf { it > 0 } ?: item.num("coin")

    // ---- comments ----

    private fun registerComments(r: Router) {
        r.get("/mini/comment") { call ->
            val type = call.str("commentable_type", "type") ?: "1"
            val target = call.long("commentable_id", "id") ?: refuse("参数错误")
            val root = call.long("root_id", "rootId") ?: 0
            call.page(store.rows("comments") {
                it.getString("commentable_type") == type && it.num("commentable_id") == target && it.num("root_id") == root
            }.sortedByDescending { it.id }.map { commentView(it, call.myId) })
        }
        r.get("/mini/more-comment/{id}") { call ->
            val root = call.long("id") ?: 0
            val after = call.long("last_id", "commentId") ?: 0
            call.page(store.rows("comments") { it.num("root_id") == root && it.id > after }.sortedBy { it.id }.map { commentView(it, call.myId) })
        }
        r.post("/mini/comment") { call ->
            val content = call.str("content")?.trim() ?: refuse("请输入评论内容")
            val type = call.str("commentable_type", "type") ?: "1"
            val target = call.long("commentable_id") ?: refuse("参数错误")
            val parent = call.long("parent_id") ?: 0
            val root = call.long("root_id") ?: parent.takeIf { it != 0L }?.let { p -> store.find("comments", p)?.let { if (it.num("root_id") == 0L) p else it.num("root_id") } } ?: 0
            val row = store.insert("comments", jsonOf(
                "user_id" to call.myId, "commentable_type" to type, "commentable_id" to target, "content" to content,
                "parent_id" to parent, "root_id" to root, "reply_user_id" to (call.long("reply_user_id") ?: 0), "status" to 1
            ))
            // The comment notifies the owner of the moment or role; a reply, the author of the comment answered.
            val (targetType, owner, cover) = when (type) {
                "2" -> store.find("moments", target).let { Triple("moment", it?.num("user_id"), it?.let(::cover)) }
                else -> store.find("robots", target).let { Triple("digital_people", it?.num("user_id"), it?.getString("avatar")) }
            }
            val answered = parent.takeIf { it != 0L }?.let { store.find("comments", it) }
            if (answered != null) {
                store.notifyUser(answered.num("user_id"), call.myId, NOTICE_REPLY, targetType, target, content, cover, root)
            } else if (owner != null) {
                store.notifyUser(owner, call.myId, NOTICE_COMMENT, targetType, target, content, cover, root)
            }
            commentView(row, call.myId)
        }
        r.delete("/mini/comment/{id}") { call ->
            val row = store.find("comments", call.long("id") ?: 0) ?: refuse("评论不存在", 404)
            if (row.num("user_id") != call.myId) refuse("只能删除自己的评论", 403)
            store.table("comments").removeIf { it.id == row.id || it.num("root_id") == row.id }
            null
        }
        r.post("/mini/like-comment/{id}") { call ->
            val row = store.find("comments", call.long("id") ?: 0) ?: refuse("评论不存在", 404)
            if (!store.table("comment_likes").removeIf { it.num("user_id") == call.myId && it.num("comment_id") == row.id }) {
                store.insert("comment_likes", jsonOf("user_id" to call.myId, "comment_id" to row.id))
            }
            commentView(row, call.myId)
        }
    }

    private fun commentView(c: JSONObject, me: Long): JSONObject {
        val o = c.copy()
        o["comment_user"] = accounts.publicUser(c.num("user_id"))
        o["replay_user"] = c.num("reply_user_id").takeIf { it != 0L }?.let { accounts.publicUser(it) }
        val likes = store.rows("comment_likes") { it.num("comment_id") == c.id }
        o["like_count"] = likes.size
        o["comment_like"] = likes.firstOrNull { it.num("user_id") == me }?.copy()
        o["is_like"] = o["comment_like"] != null
        o["reply_count"] = store.table("comments").count { it.num("root_id") == c.id }
        return o
    }

    // ---- club ----

    private fun registerClub(r: Router) {
        r.get("/mini/moments") { call ->
            val me = call.myId
            var rows = store.table("moments").toList()
            call.filter("relation_type", "type")?.let { t -> rows = rows.filter { it.getString("relation_type") == t } }
            val userId = call.filter("user_id", "userId")
            val collection = call.filter("my_collection", "collection") != null
            // With `collection`, `userId` names whose collection is listed (ClubChildFragment type 3);
            // without it, whose posts.
            if (!collection) userId?.let { u -> rows = rows.filter { it.getString("user_id") == u } }
            if (call.filter("my_focus", "focus") != null) rows = rows.filter { accounts.isFollowing(me, it.num("user_id")) }
            if (call.filter("my_moment", "moment") != null) rows = rows.filter { it.num("user_id") == me }
            if (call.filter("my_like", "like") != null) rows = rows.filter { m -> store.table("moment_likes").any { it.num("moment_id") == m.id && it.num("user_id") == me } }
            if (collection) {
                val collector = userId?.toLongOrNull() ?: me
                rows = rows.filter { m -> store.table("moment_collects").any { it.num("moment_id") == m.id && it.num("user_id") == collector } }
            }
            rows = rows.sortedByDescending { it.id }
            if (call.filter("hot_list", "hot") != null) rows = rows.sortedByDescending { m -> store.table("moment_likes").count { it.num("moment_id") == m.id } }
            call.page(rows.map { momentView(it, me) })
        }
        r.get("/mini/moments/{id}") { call ->
            val m = store.find("moments", call.long("id") ?: 0) ?: refuse("动态不存在", 404)
            m["views_count"] = m.num("views_count") + 1
            momentView(m, call.myId)
        }
        // Deleting a post: its author alone; its likes, collections and comments go with it.
        r.delete("/mini/moments/{id}") { call ->
            val m = store.find("moments", call.long("id") ?: 0) ?: refuse("动态不存在", 404)
            if (m.num("user_id") != call.myId) refuse("只能删除自己的动态", 403)
            store.delete("moments", m.id)
            store.table("moment_likes").removeIf { it.num("moment_id") == m.id }
            store.table("moment_collects").removeIf { it.num("moment_id") == m.id }
            val comments = store.rows("comments") { it.getString("commentable_type") == "2" && it.num("commentable_id") == m.id }.map { it.id }.toSet()
            store.table("comments").removeIf { it.id in comments }
            store.table("comment_likes").removeIf { it.num("comment_id") in comments }
            null
        }
        r.post("/mini/moments") { call ->
            val content = call.str("content")?.trim() ?: refuse("请输入内容")
            val images = call.list("image_urls", "images")
            val row = store.insert("moments", jsonOf(
                "user_id" to call.myId, "title" to (call.str("title") ?: ""), "content" to content,
                "relation_type" to (call.str("relation_type") ?: ""), "relation_id" to (call.str("relation_id") ?: ""),
                "status" to 1, "type" to if (images.isEmpty()) 0 else 1, "views_count" to 0
            ))
            row["moment_medias"] = images.mapIndexed { i, url -> jsonOf("id" to i + 1, "moment_id" to row.id, "sort" to i, "type" to 1, "url" to url) }
            momentView(row, call.myId)
        }
        r.post("/mini/moments-like/{id}") { call ->
            val m = store.find("moments", call.long("id") ?: 0) ?: refuse("动态不存在", 404)
            if (!store.table("moment_likes").removeIf { it.num("moment_id") == m.id && it.num("user_id") == call.myId }) {
                store.insert("moment_likes", jsonOf("moment_id" to m.id, "user_id" to call.myId))
                store.notifyUser(m.num("user_id"), call.myId, NOTICE_LIKE, "moment", m.id, "", cover(m))
            }
            momentView(m, call.myId)
        }
        r.post("/mini/moments-collect/{id}") { call ->
            val m = store.find("moments", call.long("id") ?: 0) ?: refuse("动态不存在", 404)
            if (!store.table("moment_collects").removeIf { it.num("moment_id") == m.id && it.num("user_id") == call.myId }) {
                store.insert("moment_collects", jsonOf("moment_id" to m.id, "user_id" to call.myId))
                store.notifyUser(m.num("user_id"), call.myId, NOTICE_COLLECT, "moment", m.id, "", cover(m))
            }
            momentView(m, call.myId)
        }
        // Interaction notifications: action codes as InteractiveMessageActivity reads them.
        r.get("/mini/user-notifications") { call ->
            val target = call.filter("target_type", "targetType")
            val actions = call.list("actions").toSet()
            val sent = call.str("from_type", "fromType") == "2"
            call.page(store.rows("user_notifications") {
                (if (sent) it.num("from_user_id") else it.num("to_user_id")) == call.myId &&
                    (target == null || it.getString("target_type") == target) &&
                    (actions.isEmpty() || it.getString("action") in actions)
            }.sortedByDescending { it.id }.map { n -> n.copy().also { it["from_user"] = accounts.publicUser(n.num("from_user_id")) } })
        }
        r.get("/mini/user-notifications-num") { call ->
            val mine = store.rows("user_notifications") { it.num("to_user_id") == call.myId }
            fun unread(vararg codes: Int) = mine.count { it.num("is_read") == 0L && it.num("action").toInt() in codes }
            // The line under each entry: the latest notice of its kind, as "name: what happened".
            fun latest(vararg codes: Int) = mine.filter { it.num("action").toInt() in codes }.maxByOrNull { it.id }?.let { n ->
                val who = accounts.publicUser(n.num("from_user_id")).getString("wx_nick_name").orEmpty()
                val what = when (n.num("action").toInt()) {
                    NOTICE_LIKE -> "赞了你"; NOTICE_COMMENT -> "评论：${n.getString("content").orEmpty()}"; NOTICE_REPLY -> "回复：${n.getString("content").orEmpty()}"
                    NOTICE_COLLECT -> "收藏了你的内容"; else -> "关注了你"
                }
                "$who $what"
            } ?: ""
            jsonOf(
                "commentReplay" to jsonOf("commentReplayNum" to unread(NOTICE_COMMENT, NOTICE_REPLY), "commentReplayMessage" to latest(NOTICE_COMMENT, NOTICE_REPLY)),
                "focus" to jsonOf("focusNum" to unread(NOTICE_FOLLOW), "focusMessage" to latest(NOTICE_FOLLOW)),
                "likeCollect" to jsonOf("likeCollectNum" to unread(NOTICE_LIKE, NOTICE_COLLECT), "likeCollectMessage" to latest(NOTICE_LIKE, NOTICE_COLLECT))
            )
        }
        r.put("/mini/user-notifications-mark-read/{type}") { call ->
            // A comma list of action codes ("2,3", "1,5", "4"); "0" or none marks every notice read.
            val codes = call.str("type").orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() && it != "0" }.toSet()
            store.rows("user_notifications") { it.num("to_user_id") == call.myId && (codes.isEmpty() || it.getString("action") in codes) }
                .forEach { it["is_read"] = 1 }
            null
        }
        r.get("/mini/unread-num") { call ->
            jsonOf("num" to store.table("user_notifications").count { it.num("to_user_id") == call.myId && it.num("is_read") == 0L })
        }
    }

    private fun momentView(m: JSONObject, me: Long): JSONObject {
        val o = m.copy()
        val likes = store.rows("moment_likes") { it.num("moment_id") == m.id }
        val collects = store.rows("moment_collects") { it.num("moment_id") == m.id }
        o["like_count"] = likes.size
        o["collection_count"] = collects.size
        o["comment_count"] = store.table("comments").count { it.getString("commentable_type") == "2" && it.num("commentable_id") == m.id }
        o["moment_likes"] = likes.filter { it.num("user_id") == me }.map { it.copy().also { l -> l["user"] = accounts.publicUser(me) } }
        o["moment_collections"] = collects.filter { it.num("user_id") == me }.map { it.copy() }
        o.putIfAbsent("moment_medias", emptyList<Any>())
        o["icon_urls"] = likes.sortedByDescending { it.id }.take(5)
            .mapNotNull { accounts.publicUser(it.num("user_id")).getString("header_pic")?.takeIf { url -> url.isNotEmpty() } }
        o["wx_user"] = accounts.publicUser(m.num("user_id"))
        o["is_follow"] = accounts.isFollowing(me, m.num("user_id"))
        return o
    }

    /** The moment's first picture, the cover of its notices. */
    private fun cover(m: JSONObject): String? =
        (m["moment_medias"] as? List<*>)?.firstOrNull()?.let { (it as? Map<*, *>)?.get("url")?.toString() }

    // ---- devices and NFC ----

    private fun registerDevices(r: Router) {
        r.get("/mini/device-show") { call ->
            val model = call.str("model_number", "modelNumber")
            val id = call.long("id")
            store.table("devices").firstOrNull { (id != null && it.id == id) || (model != null && it.getString("model_number") == model) }?.copy()
                ?: refuse("设备不存在", 404)
        }
        r.post("/mini/connect-device") { call ->
            val model = call.str("model_number", "model") ?: refuse("参数错误")
            val mac = call.str("mac_addr", "mac") ?: ""
            val row = store.table("my_devices").firstOrNull { it.num("user_id") == call.myId && it.getString("mac_addr") == mac }
                ?: store.insert("my_devices", jsonOf("user_id" to call.myId, "model_number" to model, "mac_addr" to mac))
            store.update(row, mapOf("bluetooth_name" to (call.str("bluetooth_mame", "name") ?: ""), "connected_at" to Store.now())).copy()
        }
        r.get("/mini/my-device/{type}") { call ->
            val type = call.str("type")
            store.rows("my_devices") { it.num("user_id") == call.myId }.mapNotNull { d ->
                val device = store.table("devices").firstOrNull { it.getString("model_number") == d.getString("model_number") }
                if (type != null && type != "0" && device?.getString("type") != type) null
                else d.copy().also { it["device"] = device?.copy() }
            }
        }
        r.get("/mini/user-nfc-status") { call ->
            val code = call.str("connect_code", "connectCode") ?: refuse("参数错误")
            val bind = store.table("nfc_binds").firstOrNull { it.getString("connect_code") == code }
            jsonOf("isBind" to (bind != null), "digitalId" to (bind?.getString("digital_id") ?: ""), "nfcDevices" to jsonOf("name" to (bind?.getString("name") ?: ""), "model_number" to code))
        }
        r.post("/mini/user-nfc") { call ->
            val code = call.str("connect_code", "connectCode") ?: refuse("参数错误")
            if (store.table("nfc_binds").any { it.getString("connect_code") == code && it.num("user_id") != call.myId }) refuse("该设备已被绑定")
            val robot = visibleRobot(call, call.long("digital_id", "digitalId"))
            store.table("nfc_binds").removeIf { it.getString("connect_code") == code }
            store.insert("nfc_binds", jsonOf("user_id" to call.myId, "connect_code" to code, "name" to (call.str("name") ?: ""), "digital_id" to robot.id.toString())).copy()
        }
        r.delete("/mini/unbind-device/{id}") { call ->
            val id = call.long("id") ?: 0
            store.table("nfc_binds").removeIf { it.id == id && it.num("user_id") == call.myId }
            store.table("my_devices").removeIf { it.id == id && it.num("user_id") == call.myId }
            null
        }
    }

    // ---- uploads ----

    private fun registerUploads(r: Router) {
        // Object storage (chat pictures): a token for the form upload to this server, see Qiniu.
        r.get("/mini/qiniu-token") { _ -> jsonOf("token" to backend.qiniu.uploadToken()) }
        // The upload answers the URL where this server serves the file back.
        r.post("/mini/upload-image") { call -> backend.keepFile(upload(call, "img_file")) }
        r.post("/mini/digital/check-people-avatar") { call -> backend.keepFile(upload(call, "avatar_file")) }
        r.post("/mini/chat/records") { call ->
            val url = backend.keepFile(upload(call, "messages"))
            store.insert("chat_records", jsonOf("user_id" to call.myId, "url" to url)).copy()
        }
        // Voice templates: the backend's, and the cloned voices that are ready (generate_status 2 or 4), the
        // caller's own and the public ones of others. `isHistory` 1 lists those the caller chose before (voice-history), latest first.
        r.get("/mini/digital/voice-templates") { call ->
            val all = Resources.list(store, Resources.families.first { it.path == "/mini/digital/voice-templates" }, call)
                .filter { it.num("user_id") == 0L || it.num("generate_status") in setOf(2L, 4L) && (it.num("user_id") == call.myId || it.num("is_public") == 1L) }
            if (call.filter("isHistory", "is_history") != "1") return@get call.page(all)
            val chosen = store.rows("voice_histories") { it.num("user_id") == call.myId }.sortedByDescending { it.id }.map { it.num("voice_id") }.distinct()
            call.page(chosen.mapNotNull { id -> all.firstOrNull { it.id == id } })
        }
        // A voice clone costs the settings' tts_clone_diamonds (4002 when too few); clones are kept with the
        // voice templates (one id space, as a robot's voice_templates_id takes either), see MediaRoutes.
        r.post("/mini/digital/voice-clone") { call ->
            val audio = upload(call, "audio")
            val price = store.record("settings").num("tts_clone_diamonds")
            wallet.debit(call.myId, "diamond", price, useType = 9)
            val url = backend.keepFile(audio)
            val row = store.insert("voice_templates", jsonOf(
                "user_id" to call.myId, "name" to (call.str("name") ?: audio.fileName.substringBeforeLast('.')),
                "voice_file_url" to url, "voice_file_path" to url, "diamonds" to price,
                "generate_status" to 1, "status" to 1, "is_public" to 0, "platform" to 1
            ))
            row.copy()
        }
    }

    private fun upload(call: Call, part: String): Upload =
        call.uploads.firstOrNull { it.name == part } ?: call.uploads.firstOrNull() ?: refuse("请选择文件")

    private fun keep(call: Call) {
        store.insert("reports", jsonOf("user_id" to call.myId, "path" to call.path, "body" to call.body.copy()))
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}

/** Interaction notice codes, as `ui/message/InteractiveMessageActivity` and `MessageFragment` read them. */
internal const val NOTICE_LIKE = 1
internal const val NOTICE_COMMENT = 2
internal const val NOTICE_REPLY = 3
internal const val NOTICE_FOLLOW = 4
internal const val NOTICE_COLLECT = 5

/**
 * Notifies [toUser] that [fromUser] did [action] (a code above) on a target ("moment",
 * "digital_people", "user"); nobody is notified of their own doings.
 */
internal fun Store.notifyUser(
    toUser: Long, fromUser: Long, action: Int, targetType: String, targetId: Long,
    content: String, imageUrl: String? = null, rootId: Long = 0,
) {
    if (toUser == fromUser || toUser == 0L) return
    insert("user_notifications", jsonOf(
        "to_user_id" to toUser, "from_user_id" to fromUser, "action" to action,
        "target_type" to targetType, "target_id" to targetId, "root_id" to rootId, "content" to content,
        "image_url" to (imageUrl ?: ""), "is_read" to 0
    ))
}
