package com.priretec.funverse.network

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.serializer.SerializerFeature
import com.alibaba.fastjson.util.ParameterizedTypeImpl
import com.priretec.funverse.manager.NetServiceManager
import java.io.File
import java.lang.reflect.Type
import java.net.URLConnection
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * 发起一个请求，data 解析为 [T]
 *
 * The request DSL that the builders of [Request] use:
 * ```
 * fun getMomentDetail(id: String?) = NamedRequest("/mini/moments/{id}", "id=$id") {
 *     requestType<MomentBean>(this) {
 *         url("/mini/moments/{id}")
 *         placeholder { "id" to id }
 *     }
 * }
 * ```
 * The block describes the call on a [RequestBuilder]; the call itself goes out through the
 * generic @Url calls of [Api] on [NetServiceManager.apiService], so it passes the same
 * interceptors (headers, token, retry) as every other call. The answer is read as an
 * [MBResponse] whose data is decoded with fastjson into [T].
 *
 * @param owner the object that declares the builder (always [Request]); only named in logs
 */
suspend inline fun <reified T : Any> requestType(
    owner: Any,
    build: RequestBuilder.() -> Unit
): MBResponse<T> {
    return RequestBuilder(owner).apply(build).execute(T::class.java)
}

/**
 * 发起一个请求，data 解析为 [T] 的列表
 *
 * The same as [requestType], for calls whose data is a JSON array. Paging comes in
 * [MBResponse.page].
 */
suspend inline fun <reified T : Any> requestListType(
    owner: Any,
    build: RequestBuilder.() -> Unit
): MBResponse<List<T>> {
    return RequestBuilder(owner).apply(build)
        .execute(ParameterizedTypeImpl(arrayOf(T::class.java), null, List::class.java))
}

/**
 * 请求描述：路径、请求方式、参数
 *
 * What a builder sets, and how it goes on the wire:
 * - [url] is the path from the host root, like the paths of [Api]; `{name}` parts are filled
 *   from [placeholder] (URL-encoded; a null value gives "null").
 * - [httpMethod] names the method. Without it the method is the one that [Api] declares for the
 *   same path; a path that [Api] declares with several methods, or not at all, goes as GET.
 * - Fields ([body] with a map, or a key and a value) go as query parameters on GET (null values
 *   left out, a list repeats its key once per element) and as a JSON object otherwise (null
 *   values kept).
 * - A raw body ([body] with a content type) goes as given; on GET a raw JSON object is spread
 *   into query parameters instead.
 * - Files and parts ([RequestBuilder.BodyBuilder]) make the body multipart/form-data, the fields
 *   becoming text parts.
 */
class RequestBuilder(private val owner: Any? = null) {
    private var path: String = ""
    private var method: Method? = null
    private val fields = LinkedHashMap<String, Any?>()
    private val placeholders = LinkedHashMap<String, Any?>()
    private val parts = ArrayList<MultipartBody.Part>()
    private var rawBody: String? = null
    private var rawContentType: String? = null

    /**
     * 请求路径，如 "/mini/moments/{id}"
     */
    fun url(url: String) {
        path = url
    }

    /**
     * 请求方式
     */
    fun httpMethod(method: Method) {
        this.method = method
    }

    /**
     * 参数表，每项一个字段；null 表示不加任何字段
     */
    fun body(map: Map<String, Any?>?) {
        map?.let { fields.putAll(it) }
    }

    /**
     * 单个字段
     */
    fun body(key: String, value: Any?) {
        fields[key] = value
    }

    /**
     * 原样发送的请求体，如 body(json, "application/json")
     */
    fun body(content: String, contentType: String) {
        rawBody = content
        rawContentType = contentType
    }

    /**
     * 复合请求体：原始内容、字段、文件
     */
    fun body(block: BodyBuilder.() -> Unit) {
        BodyBuilder().block()
    }

    /**
     * 路径占位符，{"id" to id} 替换 url 里的 {id}
     */
    fun placeholder(block: MapBuilder.() -> Unit) {
        placeholders.putAll(MapBuilder().apply(block).map)
    }

    /**
     * 构建参数表：map { "key" to value; ... }
     */
    fun map(block: MapBuilder.() -> Unit): HashMap<String, Any?> {
        return MapBuilder().apply(block).map
    }

    /**
     * 对象转 JSON 文本，供 body(handleObj(bean), "application/json") 使用；null 转为 "{}"
     */
    fun handleObj(obj: Any?): String {
        return when (obj) {
            null -> "{}"
            is String -> obj
            else -> JSON.toJSONString(obj, SerializerFeature.WriteMapNullValue)
        }
    }

    /**
     * Receiver of `body { ... }`. Besides the raw body, the fields and the file parts, it names
     * the fields of the two calls that use it for more than that: the image upload
     * ([skipTort], [step], [original], [prompt], [person]) and the ripple list filters ([field],
     * [method], [configKeys], [deviceIds], [duration]).
     */
    inner class BodyBuilder {
        /**
         * 原样发送的请求体；null 不设请求体
         */
        fun body(content: String?, contentType: String) {
            content?.let { this@RequestBuilder.body(it, contentType) }
        }

        /**
         * 调用方自己构建的表单块，如 voice-clone 的 "audio"
         */
        fun body(part: MultipartBody.Part) {
            parts.add(part)
        }

        /**
         * 表单字段
         */
        fun part(name: String, value: Any?) {
            fields[name] = value
        }

        /**
         * 文件表单块；null 不加任何块
         *
         * @param name 表单字段名，默认 "file"
         */
        fun file(file: File?, name: String = "file") {
            file ?: return
            val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
            parts.add(MultipartBody.Part.createFormData(name, file.name, file.asRequestBody(type.toMediaTypeOrNull())))
        }

        /** 图片上传：跳过侵权检测，sent as skip_tort */
        fun skipTort(value: Int) = part("skip_tort", value)

        /** 图片上传：检测步骤，sent as step */
        fun step(value: String?) = part("step", value)

        /** 图片上传：原图地址，sent as img_url */
        fun original(value: String?) = part("img_url", value)

        /** 图片上传：提示词，sent as prompt */
        fun prompt(value: String?) = part("prompt", value)

        /** 图片上传：人物描述，sent as person */
        fun person(value: String?) = part("person", value)

        /** 涟漪列表：排序字段，sent as order[0][field] */
        fun field(value: String?) = part("order[0][field]", value)

        /** 涟漪列表：排序方向，sent as order[0][order] */
        fun method(value: String?) = part("order[0][order]", value)

        /** 涟漪列表：标签筛选，sent as config_key_arr[] once per key */
        fun configKeys(value: List<String>?) = part("config_key_arr[]", value)

        /** 涟漪列表：设备筛选，sent as device_ids[] once per id */
        fun deviceIds(value: List<Long>?) = part("device_ids[]", value)

        /** 涟漪列表：时长筛选，sent as duration[] once per value */
        fun duration(value: List<String>?) = part("duration[]", value)
    }

    /**
     * Sends the call and reads its answer, the data decoded into [dataType]. HTTP errors and
     * transport failures are thrown as they come (HttpException, IOException), for
     * NetLaunchManager to handle.
     */
    @PublishedApi
    internal suspend fun <T> execute(dataType: Type): MBResponse<T> {
        val api = NetServiceManager.apiService
        val method = resolveMethod()
        val url = buildUrl(method)
        val responseBody = when (method) {
            Method.GET -> api.getRequestBody(url)
            Method.POST -> api.postRequestBody(url, buildBody())
            Method.PUT -> api.putRequestBody(url, buildBody())
            Method.DELETE -> if (hasContent()) {
                api.deleteRequestBody(url, buildBody())
            } else {
                api.deleteRequestBody(url)
            }
        }
        val text = responseBody.use { it.string() }
        return JSON.parseObject(text, ParameterizedTypeImpl(arrayOf(dataType), null, MBResponse::class.java))
    }

    /**
     * For logs: "POST /mini/account/login (Request)".
     */
    override fun toString(): String {
        return "${resolveMethod()} $path (${owner?.javaClass?.simpleName})"
    }

    private fun hasContent(): Boolean = fields.isNotEmpty() || parts.isNotEmpty() || rawBody != null

    private fun resolveMethod(): Method {
        method?.let { return it }
        val declared = declaredMethods[path]
            ?: declaredMethods.entries.firstOrNull { it.key.toTemplateRegex().matches(path) }?.value
        return declared?.singleOrNull() ?: Method.GET
    }

    /**
     * The path with its placeholders filled, and on GET the fields as query string.
     */
    private fun buildUrl(method: Method): String {
        var filled = path
        placeholders.forEach { (key, value) ->
            filled = filled.replace("{$key}", encodePathValue(value.toString()))
        }
        if (method != Method.GET) return filled
        val query = LinkedHashMap<String, Any?>()
        rawBody?.takeIf { it.trimStart().startsWith("{") }?.let { raw ->
            runCatching { JSON.parseObject(raw) }.getOrNull()?.let { query.putAll(it) }
        }
        query.putAll(fields)
        if (query.values.all { it == null }) return filled
        val builder = "http://localhost$filled".toHttpUrl().newBuilder()
        query.forEach { (key, value) ->
            when (value) {
                null -> Unit
                is Collection<*> -> value.filterNotNull().forEach { builder.addQueryParameter(key, it.toQueryValue()) }
                is Array<*> -> value.filterNotNull().forEach { builder.addQueryParameter(key, it.toQueryValue()) }
                else -> builder.addQueryParameter(key, value.toQueryValue())
            }
        }
        val url = builder.build()
        return url.encodedPath + (url.encodedQuery?.let { "?$it" } ?: "")
    }

    private fun buildBody(): RequestBody {
        if (parts.isNotEmpty()) {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            fields.forEach { (key, value) ->
                when (value) {
                    null -> Unit
                    is Collection<*> -> value.filterNotNull().forEach { builder.addFormDataPart(key, it.toQueryValue()) }
                    else -> builder.addFormDataPart(key, value.toQueryValue())
                }
            }
            parts.forEach { builder.addPart(it) }
            return builder.build()
        }
        val raw = rawBody
        if (raw != null) {
            val type = rawContentType ?: JSON_TYPE
            if (fields.isEmpty()) return raw.toRequestBody(type.toMediaTypeOrNull())
            val merged = runCatching { JSON.parseObject(raw) }.getOrNull() ?: JSONObject()
            merged.putAll(fields)
            return JSON.toJSONString(merged, SerializerFeature.WriteMapNullValue).toRequestBody(JSON_TYPE.toMediaTypeOrNull())
        }
        return JSON.toJSONString(fields, SerializerFeature.WriteMapNullValue).toRequestBody(JSON_TYPE.toMediaTypeOrNull())
    }

    private fun Any.toQueryValue(): String = when (this) {
        is String -> this
        is Number, is Boolean, is Char, is Enum<*> -> toString()
        else -> JSON.toJSONString(this)
    }

    private fun encodePathValue(value: String): String {
        return java.net.URLEncoder.encode(value, "UTF-8").replace("+", "%20")
    }

    private fun String.toTemplateRegex(): Regex {
        return Regex(split(Regex("\\{[^}/]+\\}")).joinToString("[^/]+") { Regex.escape(it) })
    }

    private companion object {
        const val JSON_TYPE = "application/json; charset=utf-8"

        /**
         * Path to the methods that [Api] declares for it, read once from the annotations.
         */
        val declaredMethods: Map<String, Set<Method>> by lazy {
            val table = LinkedHashMap<String, MutableSet<Method>>()
            Api::class.java.methods.forEach { function ->
                val entry = function.getAnnotation(GET::class.java)?.let { it.value to Method.GET }
                    ?: function.getAnnotation(POST::class.java)?.let { it.value to Method.POST }
                    ?: function.getAnnotation(PUT::class.java)?.let { it.value to Method.PUT }
                    ?: function.getAnnotation(DELETE::class.java)?.let { it.value to Method.DELETE }
                    ?: function.getAnnotation(HTTP::class.java)?.let { http ->
                        runCatching { Method.valueOf(http.method) }.getOrNull()?.let { http.path to it }
                    }
                if (entry != null && entry.first.isNotEmpty()) {
                    table.getOrPut(entry.first) { LinkedHashSet() }.add(entry.second)
                }
            }
            table
        }
    }
}

/**
 * Receiver of `map { }` and `placeholder { }`: each `"key" to value` adds one entry.
 */
class MapBuilder {
    internal val map = LinkedHashMap<String, Any?>()

    /**
     * 添加一项
     */
    infix fun String.to(value: Any?) {
        map[this] = value
    }
}
