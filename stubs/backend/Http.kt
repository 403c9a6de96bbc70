/**
 * Stand-in for the backend's web layer: the routes, the parsed request ([Call]), business
 * refusals ([Refusal]) and paged answers ([Page]) that the route files of this package use.
 */
package stubs.backend

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.sun.net.httpserver.Headers
import java.net.URLDecoder


/** A business refusal: answered with HTTP 200 and the envelope carrying [code] and the message. */
class Refusal(val code: Int, message: String) : RuntimeException(message)

/** Refuses with a plain business error (the app shows the message as a toast). */
fun refuse(message: String, code: Int = 400): Nothing = throw Refusal(code, message)

/** A file part of a multipart body. */
class Upload(val name: String, val fileName: String, val contentType: String, val bytes: ByteArray)

/** Which page a list call asks for; `page` comes as a number, as `{"current":n,"pageSize":m}`
 *  text (the older wrappers), or as `current`. */
class Paging(val current: Int, val pageSize: Int)

/** A list answer: [items] is one page of the whole list, whose size is [total]. */
class Page(val items: List<Any?>, val current: Int, val pageSize: Int, val total: Int) {
    fun pageJson(): JSONObject = jsonOf("current" to current, "pageSize" to pageSize, "total" to total)
}

/** Slices [all] as the call asks; without paging parameters the whole list is one page. */
fun Call.page(all: List<Any?>): Page {
    val p = paging() ?: return Page(all, 1, maxOf(all.size, 1), all.size)
    val from = ((p.current - 1).toLong() * p.pageSize).coerceAtMost(all.size.toLong()).toInt()
    val to = minOf(all.size, from + p.pageSize)
    return Page(all.subList(from, to), p.current, p.pageSize, all.size)
}

/**
 * One request, as the handlers read it. Parameters are looked up by name in the path, the body
 * fields (JSON object, form or multipart text parts) and the query, in that order. Each name is
 * also tried in its other spelling (camelCase or snake_case), because the app's two request
 * facades spell the same field both ways.
 */
class Call(
    val method: String,
    val path: String,
    val pathParams: Map<String, String>,
    val query: Map<String, List<String>>,
    val body: JSONObject,
    val rawBody: String,
    val uploads: List<Upload>,
    private val headers: Headers,
) {
    /** The caller, once the token is checked; null on a public route without a valid token. */
    var user: JSONObject? = null

    /** The caller; on routes that need a token it is always there. */
    val me: JSONObject get() = user ?: throw Refusal(1001, "请先登录")
    val myId: Long get() = user?.id ?: 0L

    fun header(name: String): List<String> = headers[name] ?: emptyList()

    /** The first non-blank value under one of [names]; blank and "null" count as absent. */
    fun str(vararg names: String): String? {
        for (name in names) for (key in spellings(name)) {
            val found = pathParams[key] ?: body[key]?.let { if (it is String) it else JSON.toJSONString(it) }
                ?: query[key]?.firstOrNull()
            if (!found.isNullOrBlank() && found != "null") return found
        }
        return null
    }

    fun long(vararg names: String): Long? = str(*names)?.trim()?.toBigDecimalOrNull()?.toLong()
    fun int(vararg names: String): Int? = long(*names)?.toInt()

    /** A filter value: absent, blank, "0" and "-1" all mean "no filter" in the app's lists. */
    fun filter(vararg names: String): String? = str(*names)?.takeUnless { it == "0" || it == "-1" }

    /** The raw body value under one of [names] (a list stays a list). */
    fun value(vararg names: String): Any? {
        for (name in names) for (key in spellings(name)) body[key]?.let { return it }
        return null
    }

    /** A list parameter: a JSON array, repeated query keys (`k` or `k[]`), or "a,b,c". */
    fun list(vararg names: String): List<String> {
        for (name in names) for (key in spellings(name)) {
            when (val v = body[key]) {
                is JSONArray -> return v.map { it.toString() }
                is List<*> -> return v.map { it.toString() }
                is String -> if (v.isNotBlank()) return splitList(v)
                null -> Unit
                else -> return listOf(v.toString())
            }
            val q = query[key] ?: query["$key[]"]
            if (!q.isNullOrEmpty()) return q.flatMap { splitList(it) }
        }
        return emptyList()
    }

    fun paging(): Paging? {
        val raw = str("page")
        var current: Int? = null
        var size: Int? = null
        if (raw != null && raw.trimStart().startsWith("{")) {
            val o = runCatching { JSON.parseObject(raw) }.getOrNull()
            current = o?.getInteger("current")
            size = o?.getInteger("pageSize")
        } else {
            current = raw?.toIntOrNull()
        }
        current = current ?: int("current")
        size = size ?: int("pageSize", "page_size", "per_page", "limit")
        if (current == null && size == null) return null
        return Paging(maxOf(current ?: 1, 1), size?.takeIf { it > 0 } ?: 10)
    }

    override fun toString() = "$method $path"

    private fun splitList(s: String): List<String> {
        val t = s.trim()
        if (t.startsWith("[")) return runCatching { JSON.parseArray(t).map { it.toString() } }.getOrDefault(listOf(t))
        return t.split(',').map { it.trim() }.filter { it.isNotEmpty() }
    }

    companion object {
        fun spellings(name: String): List<String> = listOf(name, snake(name), camel(name)).distinct()

        fun snake(s: String) = s.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()

        fun camel(s: String) = s.replace(Regex("_([a-z0-9])")) { it.groupValues[1].uppercase() }

        fun parseQuery(raw: String?): Map<String, List<String>> {
            if (raw.isNullOrEmpty()) return emptyMap()
            val out = LinkedHashMap<String, MutableList<String>>()
            for (pair in raw.split('&')) {
                if (pair.isEmpty()) continue
                val i = pair.indexOf('=')
                val k = decode(if (i < 0) pair else pair.substring(0, i))
                val v = if (i < 0) "" else decode(pair.substring(i + 1))
                out.getOrPut(k) { ArrayList() }.add(v)
            }
            return out
        }

        private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")
    }
}

/** What a handler does with a call: returns the envelope's data (a [Page] for lists). */
typealias Handler = (Call) -> Any?

/**
 * The route table. A path template names its variable segments `{name}`; when several routes
 * match, the one with more fixed segments wins. Adding a route with the method and template of
 * an existing one replaces it, so the rules of a job can override the generic resource routes.
 */
class Router {
    class Route(val method: String, val template: String, val public: Boolean, val handler: Handler) {
        val segments = template.trim('/').split('/')
        val fixed = segments.count { !it.startsWith("{") }

        fun match(path: String): Map<String, String>? {
            val parts = path.trim('/').split('/')
            if (parts.size != segments.size) return null
            val params = LinkedHashMap<String, String>()
            for (i in parts.indices) {
                val seg = segments[i]
                if (seg.startsWith("{")) params[seg.trim('{', '}')] = URLDecoder.decode(parts[i], "UTF-8")
                else if (seg != parts[i]) return null
            }
            return params
        }
    }

    private val routes = ArrayList<Route>()

    fun add(method: String, template: String, public: Boolean = false, handler: Handler) {
        routes.removeAll { it.method == method && it.template == template }
        routes.add(Route(method, template, public, handler))
    }

    fun get(template: String, public: Boolean = false, handler: Handler) = add("GET", template, public, handler)
    fun post(template: String, public: Boolean = false, handler: Handler) = add("POST", template, public, handler)
    fun put(template: String, public: Boolean = false, handler: Handler) = add("PUT", template, public, handler)
    fun delete(template: String, public: Boolean = false, handler: Handler) = add("DELETE", template, public, handler)

    fun find(method: String, path: String): Pair<Route, Map<String, String>>? = routes
        .filter { it.method == method }
        .mapNotNull { r -> r.match(path)?.let { r to it } }
        .maxByOrNull { it.first.fixed }

    /** "GET /mini/settings" for each route, for the report of what is covered. */
    fun describe(): List<String> = routes.map { "${it.method} ${it.template}" }
}
