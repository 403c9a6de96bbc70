/*
 * A ConstraintLayout holds one square, centred ImageView and paints a ring bitmap behind it that
 * spins continuously. The animator starts in init, updates currentRotate, and invalidates every
 * frame. dispatchDraw paints the bitmap first and then calls super, so the child image is drawn on
 * top. The attach and detach hooks stop and resume the spin. onMeasure hands the layout half of
 * each size it is offered, keeping each spec's mode.
 */
package com.priretec.funverse.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx

class CircleProgressImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Built with the layout's own attrs, so XML attributes given to this view also apply to the
     * image. Zero-size params with a 1:1 ratio and all four parent constraints make the image the
     * largest centred square inside 6dp margins.
     */
    val imageView: ImageView = ImageView(context, attrs).apply {
        id = generateViewId()
        scaleType = ImageView.ScaleType.CENTER_CROP
        layoutParams = LayoutParams(0, 0).apply {
            dimensionRatio = "1:1"
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            val padding = 6.dpToPx()
            setMargins(padding, padding, padding, padding)
        }
    }

    /**
     * The decode result is nullable; when it is null, dispatchDraw skips the ring and draws only
     * the child.
     */
    private val ringBitmap: Bitmap? =
        BitmapFactory.decodeResource(resources, R.drawable.ic_yellow_light_tag)

    private var currentRotate = 0f
    private var rotateAnimator: ValueAnimator? = null
    private var progress: Int = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val matrix = Matrix()

    init {
        addView(imageView)
        startAnimation()
        setWillNotDraw(false)
    }

    /**
     * One full turn every 2 seconds at constant speed, repeating forever.
     */
    private fun startAnimation() {
        rotateAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                currentRotate = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        val centerX = width / 2f
        val centerY = height / 2f

        ringBitmap?.let { bitmap ->
            matrix.reset()

            // The bitmap is scaled to the view's width. For example, a 100px bitmap in a
            // 300px-wide view gives scale 3.
            val scale = width.toFloat() / bitmap.width.toFloat()
            matrix.postScale(scale, scale)
            // After scaling, this offset centres the bitmap on the view; the rotation then pivots
            // on that same centre, so the ring spins in place.
            val dx = centerX - (bitmap.width * scale) / 2f
            val dy = centerY - (bitmap.height * scale) / 2f
            matrix.postTranslate(dx, dy)
            matrix.postRotate(currentRotate, centerX, centerY)

            canvas.drawBitmap(bitmap, matrix, paint)
        }
        // Called after the ring is drawn so the child ImageView paints over it.
        super.dispatchDraw(canvas)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        rotateAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rotateAnimator?.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: an offered width of 400px becomes 200px with the same mode, so the view
        // measures at half the space it was given.
        val width = MeasureSpec.getSize(widthMeasureSpec) / 2
        val height = MeasureSpec.getSize(heightMeasureSpec) / 2
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec))
        )
    }

    fun setProgress(progress: Int) {
        this.progress = progress
    }
}
