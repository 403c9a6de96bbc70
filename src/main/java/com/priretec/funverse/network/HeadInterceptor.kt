/*
 * Adds a common header set to every request: app and platform fields, language, OS version, model,
 * a device id, the login token and user id, and a fresh timestamp and UUID. The device id is
 * looked up once per interceptor instance and then kept in `deviceId`. `getSign` builds an MD5
 * signature from a key-sorted "key=value&…" string. That string merges fixed app fields, the URL
 * query parameters and the top-level JSON body fields, with `AppManager.appSecret` appended at the
 * end. `addRemoteParam` adds a stored `extend_param` query parameter for the current activity to a
 * request builder.
 */
package com.priretec.funverse.network

import android.app.Activity
import android.net.Uri
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.getMD5
import com.xy.xframework.lifecycle.ActivityManager
import com.priretec.funverse.MyApplication
import com.priretec.funverse.manager.AppManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.LanguageManager
import com.priretec.funverse.manager.UserManager
import java.nio.charset.Charset
import java.util.Arrays
import java.util.TreeMap
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class HeadInterceptor : Interceptor {
    companion object {
        /**
         * Keys go into a TreeMap, so a later write to the same key replaces an earlier one. Body
         * fields override query fields, and query fields override the fixed fields. The nonce and
         * timestamp come from the arguments, not from the headers that `commonHead` sets.
         */
        fun getSign(
            request: Request,
            random: String,
            time: String,
            deviceId: String?,
            trackChannel: String
        ): String {
            val valueMap: MutableMap<String, Any?> = TreeMap()
            valueMap["appKey"] = XBaseConfig.appKey ?: ""
            valueMap["appPackage"] = XBaseConfig.appPackage
            valueMap["appVersion"] = XBaseConfig.appVersion ?: ""
            valueMap["deviceId"] = deviceId ?: ""
            valueMap["platform"] = "android"
            valueMap["clientChannel"] = XBaseConfig.appChannel ?: ""
            val userManager = UserManager
            // Unlike the header, which sends an empty string when the user is logged out, the
            // signature uses "anonymous".
            valueMap["Authorization"] =
                if (userManager.isLogin()) userManager.userToken else "anonymous"
            valueMap["uaUserId"] = userManager.userId

            if (trackChannel.isBlank()) {
                valueMap["channel"] = XBaseConfig.appChannel ?: ""
            } else {
                valueMap["channel"] = trackChannel
            }
            valueMap["nonce"] = random
            valueMap["timestamp"] = time

            val queryParameters = getQueryParameters(request)
            // Null query values are skipped, so they neither add a key nor override a fixed one.
            if (queryParameters != null && queryParameters.isNotEmpty()) {
                for (entry in queryParameters.entries) {
                    // 确保查询参数不为空
                    if (entry.value != null) {
                        valueMap[entry.key] = entry.value
                    }
                }
            }

            val bodyContent = getBodyContent(request)
            if (!bodyContent.isNullOrEmpty()) {
                // If the body is not valid JSON or not an object, the parse is caught and gives
                // null, so no body fields are signed. Nested values are added as single values and
                // written through string conversion.
                val jsonObject = try {
                    if (bodyContent.isNullOrBlank()) {
                        null
                    } else {
                        JSON.parseObject(
                            bodyContent,
                            object : TypeReference<MutableMap<String, Any>?>() {})
                    }
                } catch (e: Exception) {
                    null
                }
                if (jsonObject != null) {
                    for ((key, value) in jsonObject) {
                        valueMap[key] = value
                        Log.d("getBodyContent", "key = $key, value =  $value")
                    }
                }
            }
            val array = valueMap.keys.toTypedArray<String>()
            Arrays.sort(array)
            val sb = StringBuilder()
            for (i in array.indices) {
                // Entries whose value is null, such as a null `userId`, are left out completely,
                // not written as "key=null".
                if (valueMap[array[i]] != null) {
                    sb.append(array[i]).append("=").append(valueMap[array[i]]).append("&")
                }
            }
            // The string always has content because the fixed keys are always present, so dropping
            // the last "&" is safe to do. For example, with only `appKey`=a and `nonce`=n, the
            // input is "appKey=a&nonce=n" followed by the secret.
            return (sb.substring(0, sb.length - 1) + AppManager.appSecret).getMD5(true)
        }

        private fun getQueryParameters(request: Request): Map<String, String?>? {
            try {
                val map = mutableMapOf<String, String?>()
                // Parsed with Android `Uri`, so for a repeated key only its first value is kept.
                // Any exception gives null, and then no query fields are signed.
                val uri = Uri.parse(request.url.toString())
                val set = uri.queryParameterNames
                for (key in set) {
                    map[key] = uri.getQueryParameter(key)
                }
                return map
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Returns null when there is no body or no content type, because the charset is then null.
         * A content type without a charset falls back to UTF-8.
         */
        private fun getBodyContent(request: Request): String? {
            try {
                val requestBody = request.body
                val buffer = Buffer()
                requestBody?.writeTo(buffer)
                val charset = requestBody?.contentType()?.charset(Charset.forName("UTF-8"))
                if (charset != null) {
                    return buffer.readString(charset)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }

    var deviceId: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val headInfo = commonHead(originalRequest)
        // 设置请求头
        val requestNew = originalRequest.newBuilder()
        // `addHeader` appends, so a header the request already has with the same name is kept next
        // to the new one.
        for (key in headInfo.keys) {
            val value = headInfo[key]
            if (value != null) {
                requestNew.addHeader(key, value)
            }
        }

        val responRequest: Request = requestNew.build()
        return chain.proceed(responRequest)
    }

    private fun commonHead(originalRequest: Request): MutableMap<String, String?> {
        val headInfo: MutableMap<String, String?> = mutableMapOf()
        headInfo["appPackage"] = XBaseConfig.appPackage
        headInfo["Client-Language"] =
            LanguageManager.getCurrentLanguage(MyApplication.instance)
        headInfo["App-Platform"] = "1" // 1 Android
        headInfo["platform"] = "android"
        headInfo["appVersion"] = XBaseConfig.appVersion
        headInfo["App-Version"] = XBaseConfig.appVersion
        headInfo["clientChannel"] = XBaseConfig.appChannel ?: ""
        headInfo["clientSystemVersion"] = DeviceInfo.getOsVersion()
        headInfo["clientModel"] = DeviceInfo.getModel()
        // The device lookup runs only on the first request through this instance, and its result
        // is reused after that.
        if (deviceId == null) {
            deviceId = DeviceInfo.getDeviceId(MyApplication.instance)
        }
        headInfo["deviceId"] = deviceId ?: ""
        val userManager = UserManager
        // When the user is logged out the value is an empty string, not null, so the Authorization
        // header is still added.
        headInfo["Authorization"] = if (userManager.isLogin()) userManager.userToken else ""
        headInfo["userId"] = userManager.userId
        // The timestamp and random value are new for each request.
        val random = UUID.randomUUID().toString()
        headInfo["timestamp"] = System.currentTimeMillis().toString()
        headInfo["random"] = random
        headInfo["Content-Type"] = "application/json"
        // 日志中不输出用户令牌
        debugLog(headInfo.filterKeys { it != "Authorization" }.toString(), "HeadInterceptor")
        return headInfo
    }

    /**
     * Changes `requestNew` only when the current activity has a stored value for its simple class
     * name and the URL has no `extend_param` yet. If there is no current activity it returns at
     * once, and exceptions are printed and swallowed.
     */
    private fun addRemoteParam(originalRequest: Request, requestNew: Request.Builder) {
        try {
            val activity: Activity = ActivityManager.currentActivity ?: return

            // 读取当前页面的 extend_param
            val jsonString =
                DataStoreManager.readExtendParam(activity.javaClass.simpleName)
            if (jsonString.isNullOrEmpty()) {
                Log.d("RemoteParamManager", "uri = ${originalRequest.url}")
            } else {
                val existingParam = originalRequest.url.queryParameter("extend_param")

                if (existingParam == null) {
                    // 获取原始 URL 的 UriBuilder
                    val uriBuilder = originalRequest.url.newBuilder()
                    uriBuilder.addQueryParameter("extend_param", jsonString)
                    val uri = uriBuilder.build()
                    requestNew.url(uri)
                    Log.d("RemoteParamManager", "uri = $uri")
                } else {
                    Log.d("RemoteParamManager", "uri = ${originalRequest.url}")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
