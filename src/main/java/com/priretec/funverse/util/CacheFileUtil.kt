package com.priretec.funverse.util

import android.net.Uri
import com.priretec.funverse.MyApplication
import com.priretec.funverse.ext.getFileExt
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheFileUtil {
    private val path = "/localFile/"
    private var mkFlag = false
    lateinit var cacheRootFile: File

    /**
     * 检查缓存目录并创建
     * */
    fun makeCacheDir() {
        // Once set, later calls skip the existence check, so a directory removed afterwards is not
        // recreated here.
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
            val cacheFile = getUniqueCacheFile(src.path.getFileExt())
            val fis = FileInputStream(src)
            val fos = FileOutputStream(cacheFile)
            fis.copyTo(fos)
            fos.close()
            fis.close()
            return@withContext cacheFile
        }
    }

    // 以当前时间戳生成唯一的文件名
    private fun getUniqueCacheFileName(ext: String): String {
        val curTime = System.currentTimeMillis()
        // The name is the hex of "CacheFile_<millis>" followed by the millis and ext, so two calls
        // in the same millisecond with the same ext give the same file.
        return "${Md5Util.bytes2Hex("CacheFile_$curTime".toByteArray())}$curTime.$ext"
    }

    fun getCacheFile(key: String, ext: String): File {
        makeCacheDir()
        //key 的生成
        val keyString = Md5Util.bytes2Hex(key.toByteArray())
        // The same key and ext always map to the same file.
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
