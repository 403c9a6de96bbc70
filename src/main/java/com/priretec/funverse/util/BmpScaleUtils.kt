package com.priretec.funverse.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BmpScaleUtils {

    /**
     * @description 缩放图片
     * @param inBitmap 输入的Bitmap对象
     * @param outWidth 输出的宽度
     * @param outHeight 输出的高度
     * @return Bitmap
     * */
    fun createScaledBitmap(inBitmap: Bitmap, outWidth: Int, outHeight: Int, needRecycled: Boolean): Bitmap {
        // The input is recycled only after the scaled copy exists. createScaledBitmap returns the
        // source itself when the size is unchanged, and that one is not recycled.
        return Bitmap.createScaledBitmap(inBitmap, outWidth, outHeight, true).also {
            if (needRecycled && it !== inBitmap) inBitmap.recycle()
        }
    }

    /**
     * 根据新的宽度创建新的Bitmap，图片不旋转
     * */
    fun createScaledBitmapByOutWidth(inBitmap: Bitmap, outWidth: Int, needRecycled: Boolean): Bitmap {
        //根据比率计算新的高度
        val outHeight = outWidth * inBitmap.height / inBitmap.width
        // Multiplying before dividing keeps integer precision. For example, 1080x1920 at width 300
        // gives a height of 533. A zero-width input divides by zero.
        return createScaledBitmap(inBitmap, outWidth, outHeight, needRecycled)
    }

    /**
     * 根据新的高度创建新的bitMap，图片不旋转
     * */
    fun createScaledBitmapByOutHeight(inBitmap: Bitmap, outHeight: Int, needRecycled: Boolean): Bitmap {
        val inHeight = inBitmap.height
        //根据比率计算新的宽度
        val outWidth = inBitmap.width * outHeight / inHeight
        // For example, 1920x1080 at height 540 gives a width of 960.
        return createScaledBitmap(inBitmap, outWidth, outHeight, needRecycled)
    }

    /**
     * 从文件解码Bitmap
     * */
    fun decodeSampledBitmapFromFile(pathName: String?, outWidth: Int, outHeight: Int): Bitmap? {

        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(pathName, options)

        // Halves the decoded size while both sides stay at least as large as the ones asked for.
        var sampleSize = 1
        while (outWidth > 0 && outHeight > 0 &&
            options.outWidth / (sampleSize * 2) >= outWidth && options.outHeight / (sampleSize * 2) >= outHeight
        ) {
            sampleSize *= 2
        }
        options.inSampleSize = sampleSize

        // This must be reset, or the second decode only fills bounds and returns null.
        options.inJustDecodeBounds = false

        return BitmapFactory.decodeFile(pathName, options)
    }

    /**
     * @param bitmap Bitmap对象
     * @param file 压缩后的目标文件
     * */
    fun saveBitmapFile(bitmap: Bitmap, file: File) {
        try {
            val fileOutputStream = FileOutputStream(file)
            // Output is JPEG at quality 100, so any alpha channel is dropped.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: IOException) {
            // IO failures are only logged, so the caller gets no signal.
            e.printStackTrace()
        }
    }
}
