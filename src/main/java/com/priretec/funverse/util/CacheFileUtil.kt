/*
 * Creates and names files inside a localFile folder under the app cache directory. makeCacheDir
 * sets cacheRootFile, and both file-naming methods call it first, so cacheRootFile must not be
 * read before one of them has run. A file is named either from a caller key, so the same key and
 * extension always give the same file, or from the current time and a counter, so each call gives
 * a new file. copyAsCacheFile uses the second kind on the IO dispatcher to copy a source file into
 * the cache.
 */
package com.priretec.funverse.util

import android.net.Uri
import com.priretec.funverse.MyApplication
import com.priretec.funverse.ext.getFileExt
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheFileUtil {
    private val path = "/localFile/"
    private var mkFlag = false
    private val uniqueSeq = AtomicLong()
    lateinit var cacheRootFile: File

    /**
     * 检查缓存目录并创建
     * */
    fun makeCacheDir() {
        // After the first run, later calls return at once without checking the disk again.
        if (mkFlag)
            return
        // /data/user/0/包名/cache/localFile/
        val file = File(MyApplication.instance.cacheDir, path)
        // noinspection ResultOfMethodCallIgnored
        if (!file.exists())
            file.mkdirs()
        cacheRootFile = file
        mkFlag = true
    }

    /**
     * 复制文件为缓存内生成的唯一文件，不带已知key
     * */
    suspend fun copyAsCacheFile(src: File): File {
        return withContext(Dispatchers.IO) {
            // The copy keeps the extension that getFileExt reads from the source path.
            val cacheFile = getUniqueCacheFile(src.path.getFileExt())
            // Both streams are closed by use even if copyTo throws, and the exception then reaches
            // the caller.
            FileInputStream(src).use { fis ->
                FileOutputStream(cacheFile).use { fos ->
                    fis.copyTo(fos)
                }
            }
            return@withContext cacheFile
        }
    }

    // 以当前时间戳生成唯一的文件名
    private fun getUniqueCacheFileName(ext: String): String {
        val curTime = System.currentTimeMillis()
        val seq = uniqueSeq.incrementAndGet()
        // The name is the hex of "CacheFile_<millis>" followed by the millis, a per-process
        // sequence number and ext, so calls in the same millisecond give different files.
        return "${Md5Util.bytes2Hex("CacheFile_$curTime".toByteArray())}${curTime}_$seq.$ext"
    }

    /**
     * Same key and extension always map to the same path, for example key "a" with ext "png" gives
     * the hex of "a" plus ".png", so a caller can check whether that file already exists.
     */
    fun getCacheFile(key: String, ext: String): File {
        makeCacheDir()
        //key 的生成
        val keyString = Md5Util.bytes2Hex(key.toByteArray())
        return File(cacheRootFile, "$keyString.$ext")
    }

    fun getUniqueCacheFile(ext: String): File {
        makeCacheDir()
        return File(cacheRootFile, getUniqueCacheFileName(ext))
    }

    fun getUniqueCacheFileUri(ext: String): Uri {
        return Uri.fromFile(getUniqueCacheFile(ext))
    }
}
