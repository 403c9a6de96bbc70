/*
 * Finds the channel name by scanning the installed APK as a zip for the first entry under the
 * channel prefix. The answer is cached for the process. A separate resolved flag means a null
 * result is cached too.
 */
package unnamed

import android.content.Context
import java.util.zip.ZipFile

/**
 * 渠道解析：读取安装包 META-INF 目录中的渠道标记文件 "channel_<渠道名>"
 * （打包时写入，不影响签名），例如 META-INF/channel_huawei 得到 "huawei"。
 */
object ChannelResolver {

    private const val CHANNEL_PREFIX = "META-INF/channel_"

    @Volatile
    private var cached: String? = null

    @Volatile
    private var resolved = false

    /**
     * 安装包中的渠道名；没有渠道标记或安装包不可读时为 null。结果在进程内缓存。
     */
    @JvmStatic
    fun resolveChannel(context: Context): String? {
        if (resolved) return cached
        synchronized(this) {
            if (!resolved) {
                cached = readChannel(context.applicationInfo?.sourceDir)
                // cached is written before resolved. A thread that sees resolved as true outside
                // the lock therefore also sees the value.
                resolved = true
            }
        }
        return cached
    }

    private fun readChannel(apkPath: String?): String? {
        if (apkPath.isNullOrEmpty()) return null
        return try {
            ZipFile(apkPath).use { zip ->
                val entries = zip.entries()
                while (entries.hasMoreElements()) {
                    val name = entries.nextElement().name
                    if (name.startsWith(CHANNEL_PREFIX)) {
                        // Stops at the first match. "META-INF/channel_" with nothing after it
                        // gives null, as do no match and an unreadable APK.
                        return name.substring(CHANNEL_PREFIX.length).takeIf { it.isNotBlank() }
                    }
                }
                null
            }
        } catch (e: Exception) {
            null
        }
    }
}
