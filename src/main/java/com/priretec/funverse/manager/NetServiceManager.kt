package com.priretec.funverse.manager

import com.xy.common.base.XBaseConfig
import com.xy.network.NetworkManager
import com.xy.network.log.Level
import com.xy.network.log.LoggingInterceptor
import com.priretec.funverse.network.Api
import com.priretec.funverse.network.ApiNameBasedInterceptor
import com.priretec.funverse.network.HeadInterceptor
import com.priretec.funverse.network.RetryInterceptor

object NetServiceManager {
    /**
     * These three values are read once, when this object is first accessed.
     */
    var isReleaseDebug = DataStoreManager.releaseDebug // 是否正式测试服 release debug
    private var customDomain: String? = DataStoreManager.customDomain // 自定义域名
    private var isDeveloperModel = DataStoreManager.isDeveloperModel // 是否开发者模式

    /**
     * 接口域名：设置了自定义域名（DataStoreManager.customDomain，如 "http://127.0.0.1:8080"）时用它，
     * 否则用正式域名
     *
     * The custom domain is read again here, not only at the first access above, so a value stored
     * before the first request is used even when this object was touched earlier. Only the
     * scheme, host and port count: every path of Api starts at the host root. While a custom
     * domain is set, ApiNameBasedInterceptor keeps the live and report calls on it too.
     */
    val domain: String
        get() {
            customDomain = DataStoreManager.customDomain
            val custom = customDomain?.trim()
            return if (custom.isNullOrEmpty()) DEFAULT_DOMAIN else custom
        }

    /**
     * 正式接口域名
     */
    const val DEFAULT_DOMAIN = "https://api.app.example"

    /**
     * The domain [apiService] was built for, and the service itself.
     */
    private var serviceDomain: String? = null
    private var service: Api? = null

    /**
     * Built on first use and built again when [domain] has changed since, so a custom domain
     * stored later (a test pointing the app at a new loopback port) reaches the next request.
     * Debug settings are read only when it is built.
     */
    val apiService: Api
        @Synchronized get() {
            val current = domain
            val built = service
            if (built != null && serviceDomain == current) return built
            return createApiService(current).also {
                service = it
                serviceDomain = current
            }
        }


    private fun createApiService(baseUrl: String): Api {
        // The proxy is enabled only for dev builds.
        val retrofit = NetworkManager.setEnableProxy(XBaseConfig.isDev)
            .buildWithBaseUrl(baseUrl, "App")
            .addInterceptor(
                HeadInterceptor(),
            )
            .apply {
                addInterceptor(ApiNameBasedInterceptor())
            }
            .addInterceptor(
                LoggingInterceptor.Builder()
                    .loggable(XBaseConfig.isWatchRequestLog)
                    .setLevel(Level.BASIC)
                    .request("App")
                    .response("App")
                    .build(),
            )
            .addInterceptor(
                RetryInterceptor(),
            )
        return retrofit.createService(
            Api::class.java,
        )
    }
}
