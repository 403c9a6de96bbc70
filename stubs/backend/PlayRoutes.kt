package stubs.backend

import com.alibaba.fastjson.JSONObject

/**
 * Stand-in for the backend's device play services and the rewarded-ad placements: edge-challenge
 * levels, plot roles (`plots`, typed by `plot_types`) with their scenes and ripples, the two
 * experience wallets.
 *
 * Rules:
 * - Each user has two wallets of tries: "inch" (edge challenge) and "plot" (plot play). The first
 *   read of a wallet opens it with the settings' free tries (`inch_challenge_free_times`,
 *   `plot_experience_free_times`) and answers `isNew` true. Balances are sums of the ledger
 *   (currencies `inch_times`, `plot_times`), like the other balances.
 * - Starting a challenge takes 1 try, starting a plot scene its `consume_times`; too few tries
 *   are refused with 4008.
 * - Ripples are shown when public or the caller's own (as in [ContentRoutes]).
 * - Plot roles and scenes are shown when their `status` is 1. The list filters by `plotTypeId`;
 *   the detail and the random pick answer a list of one role (empty when there is none), its
 *   scenes with their text as `content` and how often the caller played each
 *   (`user_scene_history_count`). The random pick takes a role that has scenes.
 * - An ad placement answers its daily limit less the rewarded views of today; no ad service is
 *   here, so nothing adds views, and the ad stand-in shows no ad.
 */
class PlayRoutes(private val backend: BackendServer) {
    private val store get() = backend.store
    private val wallet get() = backend.wallet
    private val random = java.security.SecureRandom()

    fun register(r: Router) {
        r.get("/mini/inch-challenge") { call ->
            store.table("inch_challenges").sortedWith(compareBy<JSONObject>({ it.num("sort") }, { it.id })).map { level ->
                level.copy().also {
                    it["ripple"] = ripples(call, level.getJSONArray("ripple_ids")?.map { id -> (id as Number).toLong() } ?: emptyList())
                    it.remove("ripple_ids")
                }
            }
        }
        r.get("/mini/inch-challenge-wallet") { call -> walletView(call.myId, "inch") }
        r.get("/mini/experience-wallet") { call -> walletView(call.myId, "plot") }
        r.post("/mini/start-inch-challenge/{id}") { call ->
            val level = store.find("inch_challenges", call.long("id") ?: 0) ?: refuse("挑战不存在", 404)
            open(call.myId, "inch")
            wallet.debit(call.myId, "inch_times", 1, useType = 30, relationId = level.id, code = 4008)
            store.insert("play_runs", jsonOf("user_id" to call.myId, "kind" to "inch", "relation_id" to level.id))
            null
        }
        r.post("/mini/start-plot-experience/{id}") { call ->
            val scene = store.find("plot_scenes", call.long("id") ?: 0)?.takeIf { it.num("status") == 1L } ?: refuse("场景不存在", 404)
            call.long("digitalPeoplePlotId", "digital_people_plot_id")?.let { if (it != scene.num("digital_people_plot_id")) refuse("场景不存在", 404) }
            open(call.myId, "plot")
            wallet.debit(call.myId, "plot_times", scene.num("consume_times"), useType = 31, relationId = scene.id, code = 4008)
            store.insert("play_runs", jsonOf("user_id" to call.myId, "kind" to "plot", "relation_id" to scene.id))
            scene.copy()
        }
        r.get("/mini/plot-ripple") { call ->
            val scene = call.long("sceneId", "scene_id")
            val mode = call.filter("mode")
            store.rows("plot_ripples") { (scene == null || it.num("scene_id") == scene) && (mode == null || it.getString("mode") == mode) }
                .sortedWith(compareBy<JSONObject>({ it.num("sort") }, { it.id }))
                .mapNotNull { p -> ripples(call, listOf(p.num("ripple_id"))).firstOrNull()?.let { ripple -> p.copy().also { it["ripple"] = ripple } } }
        }
        // Plot roles
        r.get("/mini/digital-people-plot") { call ->
            val type = call.filter("plotTypeId", "plot_type_id")
            call.page(plots().filter { type == null || it.getString("plot_type_id") == type }.map { plot ->
                plot.copy().also { o ->
                    o["scene"] = scenes(plot.id).map { jsonOf("id" to it.id, "digital_people_plot_id" to plot.id, "title" to it["title"]) }
                }
            })
        }
        r.get("/mini/digital-people-plot/{id}") { call ->
            val id = call.long("id") ?: 0
            val type = call.filter("plotTypeId", "plot_type_id")
            plots().filter { it.id == id && (type == null || it.getString("plot_type_id") == type) }.map { plotDetail(call, it) }
        }
        r.get("/mini/digital-people-plot-random") { call ->
            val playable = plots().filter { scenes(it.id).isNotEmpty() }
            if (playable.isEmpty()) emptyList() else listOf(plotDetail(call, playable[random.nextInt(playable.size)]))
        }
        // Rewarded-ad placement
        r.get("/mini/ad-placement") { call ->
            val type = call.str("type") ?: refuse("参数错误")
            store.table("ad_placements").firstOrNull { it.getString("type") == type && it.num("status") == 1L }?.copy()?.also { p ->
                val seen = store.table("ad_rewards").count { it.num("user_id") == call.myId && it.num("placement_id") == p.id && (it.getString("created_at") ?: "").startsWith(Store.today()) }
                p["remaining_times"] = (p.num("daily_limit") - seen).coerceAtLeast(0)
            }
        }
    }

    private fun plots(): List<JSONObject> =
        store.rows("plots") { it.num("status") == 1L }.sortedWith(compareBy<JSONObject>({ it.num("sort") }, { it.id }))

    private fun scenes(plotId: Long): List<JSONObject> =
        store.rows("plot_scenes") { it.num("digital_people_plot_id") == plotId && it.num("status") == 1L }
            .sortedWith(compareBy<JSONObject>({ it.num("sort") }, { it.id }))

    /** `PlotDetailBean`: the role with its scenes as the profile page reads them. */
    private fun plotDetail(call: Call, plot: JSONObject): JSONObject = plot.copy().also { o ->
        o["scene"] = scenes(plot.id).map { scene ->
            jsonOf(
                "id" to scene.id, "digital_people_plot_id" to plot.id, "title" to scene["title"],
                "content" to (scene.getString("describe") ?: ""), "consume_times" to scene.num("consume_times"),
                "background_image" to scene["background_image"],
                "background_music_url" to firstUrl(scene["background_music_url"]), "video_url" to firstUrl(scene["video_url"]),
                "voice_url" to scene["voice_url"], "sort" to scene.num("sort"), "status" to scene.num("status"),
                "user_scene_history_count" to store.table("play_runs").count {
                    it.num("user_id") == call.myId && it.getString("kind") == "plot" && it.num("relation_id") == scene.id
                },
                "created_at" to scene["created_at"], "updated_at" to scene["updated_at"]
            )
        }
    }

    /** A scene keeps its media as lists (`PlotStartBean`); the profile reads one address. */
    private fun firstUrl(value: Any?): String = when (value) {
        is List<*> -> value.firstOrNull()?.let { (it as? Map<*, *>)?.get("url")?.toString() ?: it.toString() } ?: ""
        null -> ""
        else -> value.toString()
    }

    /** The ripple rows of [ids] that the caller may see, in that order. */
    private fun ripples(call: Call, ids: List<Long>): List<JSONObject> = ids.mapNotNull { id ->
        store.find("ripples", id)?.takeIf { it.num("is_public") == 1L || it.num("user_id") == call.myId }?.copy()
    }

    /** Opens the user's wallet of [kind] on first use with the free tries; answers whether it was new. */
    private fun open(userId: Long, kind: String): Boolean {
        if (store.table("play_wallets").any { it.num("user_id") == userId && it.getString("kind") == kind }) return false
        store.insert("play_wallets", jsonOf("user_id" to userId, "kind" to kind))
        val free = store.record("settings").num(if (kind == "inch") "inch_challenge_free_times" else "plot_experience_free_times")
        wallet.credit(userId, "${kind}_times", free, useType = 32)
        return true
    }

    /** `PlotExperienceBean`: whether the wallet was just opened, and its balance and totals. */
    private fun walletView(userId: Long, kind: String): JSONObject {
        val isNew = open(userId, kind)
        val row = store.table("play_wallets").first { it.num("user_id") == userId && it.getString("kind") == kind }
        val ledger = store.rows("ledger") { it.num("user_id") == userId && it.getString("currency") == "${kind}_times" }
        return jsonOf(
            "isNew" to isNew,
            "wallet" to jsonOf(
                "id" to row.id, "user_id" to userId, "balance" to wallet.balance(userId, "${kind}_times"),
                "total_obtain" to ledger.filter { it.num("inc_or_dec") == 1L }.sumOf { it.num("num") },
                "total_consume" to ledger.filter { it.num("inc_or_dec") == 2L }.sumOf { it.num("num") },
                "created_at" to row["created_at"], "updated_at" to row["updated_at"]
            )
        )
    }
}
