/*
 * Scales a bitmap uniformly until it covers the requested size and draws it, anchored at the top,
 * into a pooled bitmap. Overflow is cut from the bottom, or equally from both sides. Equality,
 * hash and disk-cache key all come from one constant ID, so Glide treats every instance as the
 * same transform.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide 变换：等比缩放到铺满目标尺寸，多出的部分从底部（或两侧居中）裁掉，保留图片顶部
 */
class TopCropTransform : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A bitmap that is already the requested size is returned without drawing.
        if (toTransform.width == outWidth && toTransform.height == outHeight) return toTransform
        // The larger ratio guarantees full coverage. A 100x200 source for 200x200 gets scale 2,
        // becomes 200x400 and loses its lower 200 px. A 400x100 source also gets scale 2, becomes
        // 800x200, and dx is -300.
        val scale = maxOf(outWidth.toFloat() / toTransform.width, outHeight.toFloat() / toTransform.height)
        // 宽度方向居中，高度方向贴顶
        val dx = (outWidth - toTransform.width * scale) / 2f
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(dx, 0f)
        }
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        val result = pool.get(outWidth, outHeight, config)
        result.setHasAlpha(toTransform.hasAlpha())
        Canvas(result).drawBitmap(toTransform, matrix, Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG))
        return result
    }

    override fun equals(other: Any?): Boolean = other is TopCropTransform

    override fun hashCode(): Int = ID.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    private companion object {
        const val ID = "unnamed.TopCropTransform.1"
        val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
