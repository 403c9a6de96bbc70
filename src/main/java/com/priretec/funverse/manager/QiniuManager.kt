/*
 * Uploads one image file to cloud storage with the Qiniu SDK, reporting progress and the resulting
 * URL through callbacks. uploadImage checks the file and then, on a background coroutine, fetches
 * an upload token and builds a dated random key. It puts the file through the UploadManager
 * returned by manager(), and resultUrl turns the SDK's completion into a URL. The cached manager
 * and the domain it was built for are read and replaced only inside the synchronized manager(),
 * which rebuilds them when NetServiceManager.domain changes.
 */
package com.priretec.funverse.manager

import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.xy.common.ext.debugLog
import com.priretec.funverse.network.getQiniuToken
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 七牛云上传
 *
 * 上传凭证由接口 `/mini/qiniu-token` 下发；文件以表单上传（七牛 SDK）到应用接口域名
 * （[NetServiceManager.domain]，即设置了 DataStoreManager.customDomain 时的自定义域名）。
 * 上传成功后返回文件的访问地址：应答里有 "url"（上传凭证的 returnBody 给出）时用它，否则为 域名/key。
 */
object QiniuManager {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // 上传管理器随上传域名创建，域名变化时重建
    private var uploadManager: UploadManager? = null
    /**
     * Holds the full domain including its scheme, so switching between http and https also
     * rebuilds the manager.
     */
    private var uploadHost: String? = null

    /**
     * 上传一张图片
     * @param imageFile 图片文件
     * @param onProgress 上传进度 0.0~1.0
     * @param onComplete 上传结果：图片地址，失败为 null
     */
    fun uploadImage(
        imageFile: File,
        onProgress: (Double) -> Unit,
        onComplete: (String?) -> Unit
    ) {
        // A missing or zero-length file fails synchronously on the caller's thread, before any
        // token request.
        if (!imageFile.exists() || imageFile.length() <= 0L) {
            debugLog("uploadImage: 文件不存在 ${imageFile.path}", "QiniuManager")
            onComplete(null)
            return
        }
        scope.launch {
            val token = try {
                val response = getQiniuToken()
                if (response.isSuccess) response.data?.token else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // An exception, a non-success envelope or missing data all end here: onComplete(null)
            // is called and no upload is made.
            if (token.isNullOrEmpty()) {
                debugLog("uploadImage: 获取上传凭证失败", "QiniuManager")
                onComplete(null)
                return@launch
            }
            val domain = NetServiceManager.domain.trimEnd('/')
            val key = buildKey(imageFile)
            val options = UploadOptions(
                emptyMap(),
                null,
                false,
                UpProgressHandler { _, percent -> onProgress(percent) },
                null
            )
            // If the SDK reports no key, the key generated here is used to build the URL.
            manager(domain).put(imageFile, key, token, UpCompletionHandler { upKey, info, response ->
                onComplete(resultUrl(domain, upKey ?: key, info, response))
            }, options)
        }
    }

    private fun resultUrl(domain: String, key: String, info: ResponseInfo?, response: JSONObject?): String? {
        if (info == null || !info.isOK) {
            debugLog("uploadImage 失败: ${info?.statusCode} ${info?.error}", "QiniuManager")
            return null
        }
        val url = response?.optString("url").orEmpty()
        if (url.isNotEmpty()) return url
        val savedKey = response?.optString("key")?.takeIf { it.isNotEmpty() } ?: key
        return "$domain/$savedKey"
    }

    /**
     * Synchronized because concurrent uploads may call this; one cached manager is kept, and it is
     * reused only while its domain matches.
     */
    @Synchronized
    private fun manager(domain: String): UploadManager {
        val current = uploadManager
        if (current != null && uploadHost == domain) return current
        // 不记录、不上报上传日志（SDK 默认发往七牛的日志服务器）
        com.qiniu.android.collect.Config.isRecord = false
        com.qiniu.android.collect.Config.isUpload = false
        val useHttps = domain.startsWith("https://")
        // 七牛的上传域名不带协议
        val host = domain.substringAfter("://")
        val config = Configuration.Builder()
            .zone(FixedZone(arrayOf(host)))
            .useHttps(useHttps)
            .connectTimeout(15)
            .build()
        return UploadManager(config).also {
            uploadManager = it
            uploadHost = domain
        }
    }

    /**
     * 文件名：image/日期/随机串.扩展名，例如 image/20260101/3f2a….jpg
     */
    private fun buildKey(file: File): String {
        // Lowercased, so "photo.PNG" gives "png"; a file with no extension is given "jpg".
        val ext = file.extension.lowercase().ifEmpty { "jpg" }
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        // A UUID without hyphens is 32 hex characters, giving each upload a fresh key.
        return "image/$day/${UUID.randomUUID().toString().replace("-", "")}.$ext"
    }
}
