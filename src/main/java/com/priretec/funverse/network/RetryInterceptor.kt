/*
 * Re-sends an OkHttp request while its response is unsuccessful, closing each failed response
 * before the next attempt. Each retry keeps the original headers but gets fresh timestamp and
 * nonce values. The last response, successful or not, goes back to the caller.
 */
package com.priretec.funverse.network

import com.xy.common.base.XBaseConfig
import com.priretec.funverse.manager.DataStoreManager
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

class RetryInterceptor(var maxRetry: Int = 3, var retryNum: Int = 0) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        // Retries only unsuccessful responses, up to maxRetry times. The count is kept per call,
        // starting from retryNum.
        var retryCount = retryNum
        // With maxRetry 3 and retryNum 0 the loop runs at most three times, so the request is sent
        // at most four times; retryNum 3 allows no retry at all.
        while (!response.isSuccessful && retryCount < maxRetry) {
            retryCount++
            response.close()

            // 确定渠道信息：优先使用自定义渠道，其次使用追踪渠道，为空时使用应用渠道
            val customChannel = DataStoreManager.customTrackChannel
            val channel = if (customChannel != "") {
                customChannel
            } else {
                DataStoreManager.trackChannel
            }
            if (channel.isBlank()) {
                XBaseConfig.appChannel
            }

            val oldHeaders = request.headers
            val nonce = UUID.randomUUID().toString()
            val timestamp = System.currentTimeMillis().toString()
            // header() replaces any existing header of the same name, so each attempt carries a
            // new nonce and the current timestamp instead of duplicate entries.
            response = chain.proceed(
                request.newBuilder()
                    .headers(oldHeaders)
                    .header("timestamp", timestamp)
                    .header("nonce", nonce).build()
            )
        }
        return response
    }
}
