/*
 * Logs each OkHttp call to Logcat as a request entry and a response entry under separate tags,
 * with the amount of detail set by the level. The interceptor reads its Builder on every call, so
 * changing that builder later also changes the logging.
 */
package com.xy.network.log

import android.util.Log

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * 请求日志：按 [Level] 把请求和响应打印到 Logcat
 *
 * - BASIC：请求方法和地址，响应码和耗时
 * - HEADERS：再加上请求头和响应头
 * - BODY：再加上请求体和响应体（文本，最多 [MAX_BODY] 字节）
 */
class LoggingInterceptor private constructor(private val builder: Builder) : Interceptor {

    companion object {
        /**
         * This is the cap on the body bytes that are logged: 64 × 1024 = 65536.
         */
        const val MAX_BODY = 64 * 1024L
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val level = builder.level
        // When logging is off, the call passes straight through with no buffering or timing.
        if (!builder.isLoggable || level == Level.NONE) {
            return chain.proceed(request)
        }
        val requestLog = StringBuilder("--> ${request.method} ${request.url}")
        if (level == Level.HEADERS || level == Level.BODY) {
            request.headers.forEach { (name, value) -> requestLog.append("\n$name: $value") }
        }
        if (level == Level.BODY) {
            request.body?.let { body ->
                val buffer = Buffer()
                // The whole request body is written into memory, and only its first MAX_BODY bytes
                // are decoded as UTF-8.
                body.writeTo(buffer)
                requestLog.append("\n").append(buffer.readUtf8(minOf(buffer.size, MAX_BODY)))
            }
        }
        Log.i(builder.requestTag, requestLog.toString())

        // The timing covers everything later in the chain, including later interceptors and the
        // network round trip.
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            Log.e(builder.responseTag, "<-- HTTP FAILED ${request.url}: $e")
            // The failure is logged and then rethrown, so the caller still receives the
            // IOException.
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        val responseLog = StringBuilder("<-- ${response.code} ${response.message} ${request.url} (${tookMs}ms)")
        if (level == Level.HEADERS || level == Level.BODY) {
            response.headers.forEach { (name, value) -> responseLog.append("\n$name: $value") }
        }
        if (level == Level.BODY) {
            // peekBody copies up to MAX_BODY bytes without consuming the response, so the caller
            // can still read the full body.
            responseLog.append("\n").append(response.peekBody(MAX_BODY).string())
        }
        Log.i(builder.responseTag, responseLog.toString())
        return response
    }

    /**
     * 日志拦截器的配置
     */
    class Builder {
        var isLoggable: Boolean = false
            private set
        var level: Level = Level.BASIC
            private set
        var requestTag: String = "Request"
            private set
        var responseTag: String = "Response"
            private set

        /**
         * 是否打印
         */
        fun loggable(loggable: Boolean): Builder = apply { isLoggable = loggable }

        fun setLevel(level: Level): Builder = apply { this.level = level }

        /**
         * 请求日志的 tag
         */
        fun request(tag: String): Builder = apply { requestTag = tag }

        /**
         * 响应日志的 tag
         */
        fun response(tag: String): Builder = apply { responseTag = tag }

        fun build(): LoggingInterceptor = LoggingInterceptor(this)
    }
}
