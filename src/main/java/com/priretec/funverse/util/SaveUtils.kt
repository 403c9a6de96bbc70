package com.priretec.funverse.util

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.xy.common.ext.debugLog
import java.io.File
import java.io.FileOutputStream
import unnamed.ToastHelper

/**
 * 保存图片到系统相册
 */
object SaveUtils {

    /**
     * 保存前要申请的权限：Q 起经 MediaStore 写入相册，无需写存储权限（也不再授予），只在 Q 之前申请
     */
    fun albumPermissions(): List<String> =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) else emptyList()

    /**
     * 保存到相册并提示结果；文件名按时间生成
     * @return 是否保存成功
     */
    fun saveBitmapToAlbum(context: Context, bitmap: Bitmap?): Boolean {
        val success = bitmap != null && saveBitmapToGallery(context, bitmap, "IMG_${System.currentTimeMillis()}.jpg")
        val tip = if (success) "已保存到相册" else "保存失败"
        // 提示在主线程弹出，调用方可在任意线程保存
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.show(tip)
        } else {
            Handler(Looper.getMainLooper()).post { ToastHelper.show(tip) }
        }
        return success
    }

    /**
     * 以 JPEG 保存到相册的 Pictures/<包名> 目录，不弹提示
     * @param fileName 文件名，如 "share_1700000000000.jpg"
     * @return 是否保存成功
     */
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, fileName: String): Boolean {
        // Q 起经 MediaStore 写入；之前直接写公共目录再通知媒体库扫描
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveAfterQ(context, bitmap, fileName)
        } else {
            saveBeforeQ(context, bitmap, fileName)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveAfterQ(context: Context, bitmap: Bitmap, fileName: String): Boolean {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + context.packageName)
            put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            // 写入完成前对其他应用隐藏
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        return try {
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            val written = resolver.openOutputStream(uri)?.use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
            } ?: false
            if (!written) {
                resolver.delete(uri, null, null)
                return false
            }
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
            "saveBitmapToGallery: $uri".debugLog("SaveUtils")
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun saveBeforeQ(context: Context, bitmap: Bitmap, fileName: String): Boolean {
        return try {
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.packageName)
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, fileName)
            val written = FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
            }
            if (written) {
                MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
            }
            written
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
