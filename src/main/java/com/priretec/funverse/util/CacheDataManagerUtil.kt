/*
 * Measures and clears the app's internal cache directory, plus the external one when external
 * storage is mounted. Sizes are summed recursively by getFolderSize and formatted by getFormatSize
 * as megabytes with an "M" suffix. The one-argument getTotalCacheSize recomputes on every call and
 * gives null on an exception. The two-argument overload keeps its result in lValue with the time
 * in updateTime, so calls within a minute reuse it. clearAllCache deletes both trees through
 * deleteDir.
 */
package com.priretec.funverse.util

import android.content.Context
import android.os.Environment
import com.xy.xframework.extensions.format2F
import java.io.File

object CacheDataManagerUtil {
    //获取缓存
    fun getTotalCacheSize(context: Context): String? {
        var cacheSize: String? = null
        try {
            val cacheDir = context.cacheDir
            // getFolderSize catches its own exceptions and returns a partial sum, so a bad
            // subfolder lowers the total instead of reaching this catch.
            var cacheSizeL = getFolderSize(cacheDir) //自定义
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val externCache = context.externalCacheDir
                if (externCache != null) {
                    cacheSizeL += getFolderSize(externCache)
                }
            }
            cacheSize = getFormatSize(cacheSizeL)
        } catch (e: Exception) {
        }
        return cacheSize
    }

    // 清除缓存 功能
    fun clearAllCache(context: Context) {
        // deleteDir also removes cacheDir itself once its contents are gone.
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    //清除缓存
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                // The walk stops at the first child that fails, leaving its remaining siblings and
                // the parent in place.
                if (!success) {
                    return false
                }
            }
        }
        // Files and emptied directories are deleted here; a null dir gives false.
        return dir?.delete() ?: false
    }

    // 获取文件夹大小
    private fun getFolderSize(file: File): Long {
        var size = 0L
        try {
            // listFiles can return null. The catch below then ends this level's walk with the size
            // summed so far.
            val fileList = file.listFiles()
            for (i in fileList.indices) {
                if (fileList[i].isDirectory) {
                    size += getFolderSize(fileList[i])
                } else {
                    size += fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    // 格式化单位
    private fun getFormatSize(size: Long): String {
        // Bytes below a full kilobyte are dropped by the integer division.
        val kiloByte = size / 1024L
        // The size in MB is a decimal fraction. For example,
        // 1,572,864 bytes is 1536 KB, which becomes "1.5" before format2F.
        return "${kiloByte / 1024.0}".format2F() + "M"
    }

    /**
     * Time in ms of the last recompute by the two-argument overload; 0 makes the next call
     * recompute.
     */
    var updateTime = 0L

    /**
     * Result of the last computation by the two-argument overload, returned while it is fresh.
     */
    var lValue: String? = ""

    //获取缓存
    fun getTotalCacheSize(context: Context, force: Boolean): String? {
        // Example: after a compute at time t, a call at t+30 s returns lValue, while one at t+61 s
        // recomputes.
        if (System.currentTimeMillis() - updateTime > 60 * 1000 || force) {
            updateTime = System.currentTimeMillis()
            // A forced call still stores its result but resets updateTime to 0, so the next call
            // recomputes too.
            if (force)
                updateTime = 0L
            var cacheSize: String? = null
            try {
                val cacheDir = context.cacheDir
                var cacheSizeL = getFolderSize(cacheDir) //自定义
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    val externCache = context.externalCacheDir
                    if (externCache != null) {
                        cacheSizeL += getFolderSize(externCache)
                    }
                }
                cacheSize = getFormatSize(cacheSizeL)
            } catch (e: Exception) {
                // A failure stores null in lValue, and that null is returned until the next
                // recompute.
                cacheSize = null
            }
            lValue = cacheSize
        }
        return lValue
    }
}
