/*
 * Keeps a process-wide flag for network availability and builds Retrofit service instances.
 * setEnableProxy changes a shared setting that each Builder copies when buildWithBaseUrl creates
 * it, so it must be called before buildWithBaseUrl, and later changes leave existing builders
 * unchanged. Each createService call builds a new OkHttpClient, so separately created services do
 * not share a connection pool.
 */
package com.xy.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory
import com.xy.common.ext.debugLog

import java.net.Proxy
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 网络：网络状态监听，创建 Retrofit 接口
 *
 * 用法：`NetworkManager.setEnableProxy(isDev).buildWithBaseUrl(url, "App").addInterceptor(..).createService(Api::class.java)`
 */
object NetworkManager {

    /** 网络是否可用，[initNetWatch] 之后随系统网络变化更新 */
    @Volatile
    var isNetworkAvailable: Boolean = true
        private set

    // 是否允许走系统代理（关闭时直连，抓包工具看不到请求）
    private var enableProxy: Boolean = false

    /**
     * 开始监听网络状态
     */
    @Suppress("DEPRECATION")
    fun initNetWatch(context: Context) {
        val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return
        // Seeds the flag from the current network, and it is false when there is no active
        // network. Below API 24 no callback is registered, so the flag keeps the value set here.
        isNetworkAvailable = manager.activeNetworkInfo?.isConnected == true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                // These callbacks arrive on a ConnectivityManager thread rather than the caller's,
                // which is why the flag is @Volatile.
                override fun onAvailable(network: Network) {
                    isNetworkAvailable = true
                }

                // This tracks the default network: losing it clears the flag even if the system
                // then switches to another network, whose onAvailable sets the flag again.
                override fun onLost(network: Network) {
                    isNetworkAvailable = false
                }
            })
        }
    }

    /**
     * 是否允许请求走系统代理
     */
    fun setEnableProxy(enable: Boolean): NetworkManager {
        enableProxy = enable
        return this
    }

    /**
     * 开始创建一个服务
     *
     * @param baseUrl 接口域名
     * @param tag 服务名称，用于日志
     */
    fun buildWithBaseUrl(baseUrl: String, tag: String): Builder {
        return Builder(baseUrl, tag, enableProxy)
    }

    /**
     * 一个 Retrofit 服务的配置：拦截器按添加顺序执行
     */
    class Builder(private val baseUrl: String, private val tag: String, private val enableProxy: Boolean) {

        private val interceptors = ArrayList<Interceptor>()

        fun addInterceptor(interceptor: Interceptor): Builder {
            interceptors.add(interceptor)
            return this
        }

        /**
         * 创建接口实现，响应体用 fastjson 解析
         */
        fun <T> createService(service: Class<T>): T {
            val clientBuilder = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
            // Proxy.NO_PROXY makes OkHttp skip the system proxy selector and connect directly.
            if (!enableProxy) {
                clientBuilder.proxy(Proxy.NO_PROXY)
            }
            // Application interceptors run in the order they were added, before OkHttp's own retry
            // and network handling.
            interceptors.forEach { clientBuilder.addInterceptor(it) }
            "$tag: ${service.simpleName} -> $baseUrl".debugLog("XNetwork")
            // Retrofit's baseUrl throws IllegalArgumentException when the URL has a path that does
            // not end with '/'.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(clientBuilder.build())
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .build()
                .create(service)
        }
    }
}
