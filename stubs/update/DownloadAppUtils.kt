/*
 * Stand-in for UpdateAppUtils' downloader (update.DownloadAppUtils of
 * com.teprinciple:updateapputilsx), which no package registry serves. It downloads the APK over
 * HTTP on a worker thread into the app's cache (shared by the app's FileProvider, or
 * UpdateConfig.apkSavePath), then opens the system installer for it.
 */
package update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import extension.globalContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import model.UpdateInfo

object DownloadAppUtils {

    private const val TAG = "DownloadAppUtils"

    @Volatile
    private var downloading = false

    /** True while an APK download is running. */
    @JvmStatic
    fun isDownloading(): Boolean = downloading

    /** Downloads [info]'s APK; a second call while one runs does nothing. */
    @JvmStatic
    @Synchronized
    fun download(info: UpdateInfo) {
        if (downloading) return
        val context = globalContext() ?: return
        val url = info.apkUrl
        if (url.isBlank()) {
            Log.w(TAG, "no apk url")
            return
        }
        downloading = true
        Thread({
            try {
                val file = fetch(context, url, info)
                install(context, file)
            } catch (e: Exception) {
                Log.w(TAG, "download failed: $url", e)
            } finally {
                downloading = false
            }
        }, "DownloadAppUtils").start()
    }

    private fun fetch(context: Context, url: String, info: UpdateInfo): File {
        val dir = info.config.apkSavePath.takeIf { it.isNotBlank() }?.let { File(it) }
            ?: File(context.cacheDir, "updateAppUtils")
        dir.mkdirs()
        val name = info.config.apkSaveName.ifBlank { context.packageName }
        val file = File(dir, "$name.apk")
        val part = File(dir, "$name.apk.part")
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15_000
            connection.readTimeout = 30_000
            if (connection.responseCode !in 200..299) throw IllegalStateException("HTTP ${connection.responseCode}")
            connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
        } finally {
            connection.disconnect()
        }
        if (!part.renameTo(file)) {
            part.copyTo(file, overwrite = true)
            part.delete()
        }
        return file
    }

    private fun install(context: Context, file: File) {
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
