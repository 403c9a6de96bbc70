package stubs.backend

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.parser.Feature
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Stand-in for the backend's database: what the app sends is kept here, in memory, for the life
 * of one [BackendServer].
 *
 * It starts from a seed file (`stubs/backend/seed.json`): each top-level array is a table of
 * rows (JSON objects with a numeric `id`), each top-level object a single record (`settings`,
 * `app_upgrade`). Rows use the snake_case field names of the app's beans, so a row can be
 * answered as it is. Uploaded files are kept in [files].
 */
class Store private constructor(seed: JSONObject) {
    private val tables = LinkedHashMap<String, MutableList<JSONObject>>()
    private val records = LinkedHashMap<String, JSONObject>()
    private val nextIds = HashMap<String, Long>()

    /** Uploaded files by name (the last segment of the URL that answered the upload). */
    val files = LinkedHashMap<String, ByteArray>()

    init {
        for ((name, value) in seed) {
            when (value) {
                is JSONArray -> tables[name] = value.map { it as JSONObject }.toMutableList()
                is JSONObject -> records[name] = value
            }
        }
    }

    /** The names of the tables. */
    val tableNames: Set<String> get() = tables.keys

    /** The rows of a table; an unknown table is created empty. */
    fun table(name: String): MutableList<JSONObject> = tables.getOrPut(name) { ArrayList() }

    /** A single record of the seed, such as `settings`; an unknown one is created empty. */
    fun record(name: String): JSONObject = records.getOrPut(name) { JSONObject(true) }

    fun find(table: String, id: Long): JSONObject? = table(table).firstOrNull { it.id == id }

    fun rows(table: String, test: (JSONObject) -> Boolean): List<JSONObject> = table(table).filter(test)

    /** Adds a row with a new id and the time stamps; returns it. */
    fun insert(table: String, row: JSONObject): JSONObject {
        val rows = table(table)
        val id = nextIds.getOrPut(table) { (rows.maxOfOrNull { it.id } ?: 0L) + 1 }
        nextIds[table] = id + 1
        row["id"] = id
        val now = now()
        row.putIfAbsent("created_at", now)
        row["updated_at"] = now
        rows.add(row)
        return row
    }

    /** Copies [changes] into the row and stamps it; returns the row. */
    fun update(row: JSONObject, changes: Map<String, Any?>): JSONObject {
        row.putAll(changes)
        row["updated_at"] = now()
        return row
    }

    fun delete(table: String, id: Long): Boolean = table(table).removeIf { it.id == id }

    companion object {
        /** Reads the seed; `@` keys and comments are not used, the file is plain JSON. */
        fun load(seed: File): Store {
            require(seed.isFile) { "backend seed not found: ${seed.absolutePath}" }
            return Store(JSON.parseObject(seed.readText(), Feature.OrderedField) as JSONObject)
        }

        /** The seed beside these sources: `-Dbackend.seed=<file>`, else `stubs/backend/seed.json`
         *  under the working folder or one of its parents. */
        fun defaultSeedFile(): File {
            System.getProperty("backend.seed")?.let { return File(it) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val candidate = File(dir, "stubs/backend/seed.json")
                if (candidate.isFile) return candidate
                dir = dir.parentFile
            }
            return File("stubs/backend/seed.json")
        }

        fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date())

        fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
    }
}

/** The row's `id` as a number (0 when absent). */
val JSONObject.id: Long get() = getLongValue("id")

/** A field as a number, whatever JSON type it came in (0 when absent or not a number). */
fun JSONObject.num(key: String): Long = when (val v = get(key)) {
    is Number -> v.toLong()
    is String -> v.toBigDecimalOrNull()?.toLong() ?: 0L
    is Boolean -> if (v) 1L else 0L
    else -> 0L
}

/** A shallow copy that the answer may change without touching the store. */
fun JSONObject.copy(): JSONObject = JSONObject(true).also { it.putAll(this) }

/** A copy holding only [keys] (absent keys left out). */
fun JSONObject.pick(vararg keys: String): JSONObject =
    JSONObject(true).also { out -> keys.forEach { k -> if (containsKey(k)) out[k] = get(k) } }

fun jsonOf(vararg pairs: Pair<String, Any?>): JSONObject =
    JSONObject(true).also { o -> pairs.forEach { (k, v) -> o[k] = v } }
