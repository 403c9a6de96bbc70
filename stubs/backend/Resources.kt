package stubs.backend

import com.alibaba.fastjson.JSONObject
import stubs.backend.Resources.Op.ADD
import stubs.backend.Resources.Op.DELETE
import stubs.backend.Resources.Op.DETAIL
import stubs.backend.Resources.Op.EDIT
import stubs.backend.Resources.Op.LIST
import stubs.backend.Resources.Scope.CATALOG
import stubs.backend.Resources.Scope.OWNED
import stubs.backend.Resources.Scope.SHARED

/**
 * Stand-in for the backend's plain resources: the endpoints where the API is regular, served by
 * five generic handlers (list, detail, add, edit, delete) over a store table, configured by the
 * table [families] below.
 *
 * A family at `/mini/x` answers `GET /mini/x` (list, paged as the call asks, filtered by the
 * family's filters and `keyword`), `GET /mini/x/{id}`, `POST /mini/x`, `PUT /mini/x/{id}` and
 * `DELETE /mini/x/{id}` (ids may be "1,2,3"), as its [Op]s allow. Its [Scope] says whose rows
 * they are: a catalog is the backend's own (read only), an owned family holds the caller's rows
 * only, a shared one is read by all and changed by its owner only. Body keys are stored under
 * their snake_case spelling, or under the family's alias.
 *
 * Where a job has a rule, the route files replace these routes (they are registered later).
 */
object Resources {
    enum class Op { LIST, DETAIL, ADD, EDIT, DELETE }
    enum class Scope { CATALOG, OWNED, SHARED }

    class Family(
        val path: String,
        val table: String,
        val scope: Scope,
        val ops: Set<Op>,
        /** Request parameter to row field; a row matches when the field equals the value, or
         *  holds it when the field is a list. */
        val filters: Map<String, String> = emptyMap(),
        val aliases: Map<String, String> = emptyMap(),
        val public: Boolean = false,
        val newestFirst: Boolean = false,
    )

    private val READ = setOf(LIST, DETAIL)
    private val ALL = Op.values().toSet()

    val families = listOf(
        // Start, content and settings pages
        Family("/mini/banner", "banners", CATALOG, setOf(LIST), mapOf("category_id" to "category_id", "type" to "category_id"), public = true),
        Family("/mini/article", "articles", CATALOG, READ, mapOf("category_id" to "category_id", "type" to "category_id"), public = true),
        Family("/mini/notifications", "notices", CATALOG, setOf(LIST), newestFirst = true),
        Family("/mini/activity", "activities", CATALOG, READ),
        Family("/mini/activity-pop", "activity_pops", CATALOG, setOf(LIST), mapOf("pop_up" to "pop_up")),
        // Tutorial videos of remote play
        Family("/mini/video", "videos", CATALOG, setOf(LIST)),
        // Robots and their parts
        Family("/mini/digital-type", "robot_types", CATALOG, setOf(LIST), public = true),
        Family("/mini/digital/sys-tags", "tags", CATALOG, setOf(LIST), public = true),
        Family("/mini/digital/story-plot", "story_plots", CATALOG, setOf(LIST)),
        Family("/mini/digital-people-plot-type", "plot_types", CATALOG, setOf(LIST)),
        Family("/mini/digital/voice-templates", "voice_templates", CATALOG, setOf(LIST), mapOf("platform" to "platform", "gender" to "gender")),
        Family("/mini/type-template", "type_templates", CATALOG, setOf(LIST), mapOf("type" to "type")),
        Family("/mini/digital-persona-dimensions", "persona_dimensions", CATALOG, setOf(LIST)),
        Family("/mini/digital-people-gif", "gifts", CATALOG, setOf(LIST), mapOf("payment_type" to "payment_type")),
        Family("/mini/digital/voice-platform", "voice_platforms", CATALOG, setOf(LIST)),
        // Chat plugins: typeId "0" asks for every type
        Family("/mini/chat-plug-type", "chat_plug_types", CATALOG, setOf(LIST)),
        Family("/mini/chat-plug", "chat_plugs", CATALOG, setOf(LIST), mapOf("typeId" to "chat_plug_type_id", "aiPromptType" to "ai_prompt_types")),
        Family("/mini/digital-quick-select-plug", "quick_select_plugs", CATALOG, setOf(LIST), mapOf("aiPromptType" to "ai_prompt_type")),
        // Devices
        Family("/mini/device-type", "device_types", CATALOG, setOf(LIST)),
        Family("/mini/device", "devices", CATALOG, setOf(LIST), mapOf("type" to "type")),
        Family("/mini/ripple-video", "ripple_videos", CATALOG, setOf(LIST)),
        // Shop and wallet catalogues
        Family("/mini/product-category", "product_categories", CATALOG, setOf(LIST)),
        Family("/mini/product", "products", CATALOG, READ, mapOf("gender" to "gender", "category_id" to "category_id")),
        Family("/mini/payment-methods", "payment_methods", CATALOG, setOf(LIST)),
        Family("/mini/diamond-packages", "diamond_packages", CATALOG, setOf(LIST)),
        Family("/mini/volume-pack-packages", "coin_packages", CATALOG, setOf(LIST)),
        Family("/mini/call-duration-packages", "duration_packages", CATALOG, setOf(LIST)),
        Family("/mini/membership-level", "membership_levels", CATALOG, setOf(LIST)),
        Family("/mini/diamond-log-types", "diamond_log_types", CATALOG, setOf(LIST)),
        Family("/mini/volume-log-types", "coin_log_types", CATALOG, setOf(LIST)),
        Family("/mini/sign-rewards", "sign_rewards", CATALOG, setOf(LIST)),
        Family("/mini/token-products", "token_products", CATALOG, setOf(LIST)),
        // Phone prefixes, read before login too
        Family("/mini/account/country-codes", "country_codes", CATALOG, setOf(LIST), public = true),
        // The caller's own things
        Family("/mini/user-address", "addresses", OWNED, ALL, newestFirst = true),
        Family("/mini/user-settings", "user_settings", OWNED, ALL),
        Family("/mini/digital/voice", "voice_templates", OWNED, setOf(LIST, DETAIL, EDIT, DELETE), aliases = mapOf("desc" to "description", "public" to "is_public")),
        Family("/mini/models", "image_models", OWNED, setOf(LIST, DELETE), newestFirst = true),
        Family("/mini/ai-video-ns-tasks", "video_tasks", OWNED, ALL, aliases = mapOf("videoCallStatus" to "task_done_status"), newestFirst = true),
        Family("/mini/digital-session-log", "session_logs", OWNED, setOf(EDIT, DELETE), aliases = mapOf("summary" to "name")),
        Family("/mini/digital/voice-history", "voice_histories", OWNED, setOf(ADD)),
        Family("/mini/account-sub", "earnings", OWNED, setOf(LIST), newestFirst = true),
        // Shared with everyone, changed by the owner
        Family("/mini/moments", "moments", SHARED, ALL, newestFirst = true),
        Family("/mini/ripple", "ripples", SHARED, ALL, newestFirst = true),
    )

    fun register(backend: BackendServer) {
        val r = backend.router
        val store = backend.store
        for (f in families) {
            if (LIST in f.ops) r.get(f.path, f.public) { call -> call.page(list(store, f, call)) }
            if (DETAIL in f.ops) r.get("${f.path}/{id}", f.public) { call -> row(store, f, call).copy() }
            if (ADD in f.ops) r.post(f.path) { call -> add(store, f, call).copy() }
            if (EDIT in f.ops) r.put("${f.path}/{id}") { call -> edit(store, f, call).copy() }
            if (DELETE in f.ops) r.delete("${f.path}/{id}") { call -> delete(store, f, call); null }
        }
    }

    /** The rows the caller may see, filtered and sorted as the family says. */
    fun list(store: Store, f: Family, call: Call): List<JSONObject> {
        var rows = store.table(f.table).filter { f.scope != OWNED || it.num("user_id") == call.myId }
        for ((param, field) in f.filters) {
            val wanted = call.filter(param) ?: continue
            rows = rows.filter { matches(it[field], wanted) }
        }
        call.str("keyword")?.let { k -> rows = rows.filter { containsKeyword(it, k) } }
        rows = rows.sortedWith(compareBy<JSONObject> { it.num("sort") }.thenBy { it.id })
        if (f.newestFirst) rows = rows.sortedByDescending { it.id }
        return rows.map { it.copy() }
    }

    fun row(store: Store, f: Family, call: Call, id: Long? = call.long("id")): JSONObject {
        val row = id?.let { store.find(f.table, it) } ?: refuse("记录不存在", 404)
        if (f.scope == OWNED && row.num("user_id") != call.myId) refuse("记录不存在", 404)
        return row
    }

    fun add(store: Store, f: Family, call: Call, extra: Map<String, Any?> = emptyMap()): JSONObject {
        val row = fields(f, call)
        row.putAll(extra)
        if (f.scope != CATALOG) row["user_id"] = call.myId
        return store.insert(f.table, row)
    }

    fun edit(store: Store, f: Family, call: Call): JSONObject {
        val row = row(store, f, call)
        requireOwner(f, row, call)
        return store.update(row, fields(f, call))
    }

    fun delete(store: Store, f: Family, call: Call) {
        val ids = call.str("id")?.split(',')?.mapNotNull { it.trim().toLongOrNull() }.orEmpty()
        if (ids.isEmpty()) refuse("记录不存在", 404)
        for (id in ids) {
            requireOwner(f, row(store, f, call, id), call)
            store.delete(f.table, id)
        }
    }

    fun requireOwner(f: Family, row: JSONObject, call: Call) {
        if (f.scope == CATALOG || row.num("user_id") != call.myId) refuse("无权操作", 403)
    }

    /** The body fields under their stored names; ids, owner and stamps are the server's. */
    fun fields(f: Family, call: Call): JSONObject {
        val out = JSONObject(true)
        for ((key, value) in call.body) {
            val field = f.aliases[key] ?: Call.snake(key)
            if (field in setOf("id", "user_id", "created_at", "updated_at")) continue
            out[field] = value
        }
        return out
    }

    fun matches(field: Any?, wanted: String): Boolean = when (field) {
        null -> false
        is Collection<*> -> field.any { it.toString() == wanted }
        is Number -> field.toString() == wanted || field.toLong().toString() == wanted
        else -> field.toString() == wanted || field.toString().split(',').map { it.trim() }.contains(wanted)
    }

    fun containsKeyword(row: JSONObject, keyword: String): Boolean =
        listOf("name", "title", "content", "introduction", "description").any {
            row.getString(it)?.contains(keyword, ignoreCase = true) == true
        }
}
