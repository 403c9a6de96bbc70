/*
 * Bitmap helpers built on Matrix scaling, JPEG quality stepping and bounds-only decoding.
 * compressImage(path) first checks the file with isImageFile, then decodes it in full and hands it
 * to the Bitmap overload. That overload lowers JPEG quality until the output is under the KB
 * limit, then decodes the result back into a Bitmap. getBitmapFromDrawable draws the drawable onto
 * a new canvas. Neither scale method recycles its source.
 */
package com.priretec.funverse.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.priretec.funverse.ext.isNull
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * Bitmap帮助类
 */
object BitmapUtil {
    /**
     * 缩放一个Bitmap
     */
    fun scale(src: Bitmap, rate: Float): Bitmap {
        val m = Matrix()
        // The same rate applies to both axes, so 0.5 turns 200x100 into 100x50; the true flag
        // turns on filtering.
        m.postScale(rate, rate)
        return Bitmap.createBitmap(
            src, 0, 0, src.width,
            src.height, m, true
        )
    }

    /**
     * 图片压缩 压缩到kb以下
     *
     * @param kb   单位kb
     */
    fun compressImage(path: String?, kb: Int = 100): Bitmap? {
        return if (isImageFile(path)) { //判断文件是否图片文件
            val image = BitmapFactory.decodeFile(path)
            compressImage(image, kb) //如果是再压缩
        } else null
    }

    /**
     * 图片压缩 压缩到kb以下
     *
     * @param kb      单位kb
     */
    fun compressImage(image: Bitmap, kb: Int = 100): Bitmap {
        val baos = ByteArrayOutputStream()
        var options = 100
        image.compress(Bitmap.CompressFormat.JPEG, options, baos) //压缩到baos

        // Integer division measures whole KB, so with kb 100 any output up to 103,423 bytes ends
        // the loop.
        while (baos.toByteArray().size / 1024 > kb) {
            baos.reset()//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos)
            // Each pass uses the quality set by the previous one (100, 90, …, 10). options reaches
            // 0 on the tenth pass, so the loop ends after at most ten passes.
            options -= 10//每次都减少10
            if (options <= 0) {
                image.compress(Bitmap.CompressFormat.JPEG, 10, baos)
                break
            }
        }
        var bitmap: Bitmap? = null
        //把压缩后的数据baos存放到ByteArrayInputStream中
        val isBm = ByteArrayInputStream(baos.toByteArray())
        //把ByteArrayInputStream数据生成图片
        bitmap = BitmapFactory.decodeStream(isBm, null, null)
        // If the compressed bytes fail to decode, the uncompressed input is returned.
        return bitmap ?: image
    }

    /**
     * 根据Drawable获取Bitmap
     */
    fun getBitmapFromDrawable(drawable: Drawable): Bitmap {
        // The drawable needs a positive intrinsic width and height, because createBitmap rejects
        // zero or negative sizes.
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        // Non-opaque drawables get ARGB_8888 to keep alpha; opaque ones use the 16-bit RGB_565.
        val config = if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        val bitmap = Bitmap.createBitmap(width, height, config)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * 是否是Bitmap合法的文件
     */
    fun isImageFile(filePath: String?): Boolean {
        if (filePath.isNull()) return false
        val options = BitmapFactory.Options()
        // Only the bounds are decoded, so no pixel memory is used; BitmapFactory sets outWidth to
        // -1 when the file cannot be decoded.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        return options.outWidth != -1
    }

    /**
     * 得到设置大小后的Bitmap
     */
    fun scale(src: Bitmap, newWidth: Double, newHeight: Double): Bitmap {
        val scaleWidht = src.width.toFloat()
        val scaleHeight = src.height.toFloat()
        val m = Matrix()
        // The two factors are separate, so 200x100 to 50x50 gives 0.25 and 0.5 and does not keep
        // the aspect ratio.
        m.postScale(newWidth.toFloat() / scaleWidht, newHeight.toFloat() / scaleHeight)
        return Bitmap.createBitmap(
            src, 0, 0, scaleWidht.toInt(),
            scaleHeight.toInt(), m, true
        )
    }
}
