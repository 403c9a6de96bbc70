/*
 * Sends two kinds of request to their own hosts: the request path picks an API name,
 * `ApiDomainConfig`'s shared map turns that name into a domain, and `overrideDomain` rebuilds the
 * request with HTTPS and that host. A non-blank `DataStoreManager.customDomain` turns this
 * rerouting off. Mappings must be added before a request is sent, or it passes through unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.DataStoreManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ApiNameBasedInterceptor : Interceptor {

    private fun getApiNameFromRequest(request: Request): String? {
        // 根据请求路径提取 API 名称
        val url = request.url.encodedPath
        return when {
            // The match is on a substring of the encoded path, so any path that contains
            // "add-live-time" goes to "live".
            url.contains("add-live-time") -> "live"
            url.contains("connect-device-report") -> "report"
            else -> null // 未匹配项
        }
    }

    // 覆盖域名，确保新 URL 的协议正确
    private fun overrideDomain(chain: Interceptor.Chain, originalRequest: Request, newDomain: String): Response {
        val newUrl = originalRequest.url
            .newBuilder()
            .scheme("https") // 确保使用 HTTPS 协议
            .host(newDomain.removePrefix("https://").removePrefix("http://")) // 移除协议前缀
            .build()

        val newRequest = originalRequest.newBuilder()
            .url(newUrl)
            .build()

        return chain.proceed(newRequest)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val apiName = getApiNameFromRequest(chain.request())

        // 如果没有匹配到 API 名称，或设置了自定义域名（所有请求都走它），直接放行
        if (apiName.isNullOrEmpty() || DataStoreManager.customDomain.isNotBlank()) {
            return chain.proceed(originalRequest)
        }

        // 从映射中获取对应的域名
        val newDomain = ApiDomainConfig.getDomain(apiName)

        // 如果未找到对应的域名，直接放行
        if (newDomain == null) {
            return chain.proceed(originalRequest)
        }

        // 覆盖原请求的域名
        return overrideDomain(chain, originalRequest, newDomain)
            ?: chain.proceed(originalRequest) // 如果覆盖失败，返回原始请求
    }
}
