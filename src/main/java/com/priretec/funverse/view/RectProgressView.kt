/*
 * Draws a 9:16 rectangle outline and traces a progress stroke clockwise around it from the
 * top-left corner, then fills a light gray inset rectangle. onSizeChanged computes rectF, which
 * both drawing helpers read, so rectF is empty before the first size pass. Progress comes from
 * setProgress, which clamps it to 0..maxProgress, or from an endlessly repeating one-second linear
 * sweep from 0 to maxProgress. Either path redraws and passes the value to the optional callback.
 * setStrokeWidth keeps the outline and progress paints at the same width.
 */
package com.priretec.funverse.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.priretec.funverse.base.loadImage

class RectProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectF = RectF()
    /**
     * Recomputed in onSizeChanged, which also copies the result into rectF; the drawing code reads
     * only rectF.
     */
    private var rectWidth = 300f
    private var rectHeight = 533.33f
    private var strokeWidth = 10f
    private var progress = 0f
    private var progressColor = Color.BLUE
    private var backgroundColor = Color.GRAY
    private var maxProgress = 100f
    private var progressCallback: ((progress: Float) -> Unit)? = null
    private val imageView: AppCompatImageView = AppCompatImageView(context)
    private var imagePadding = 20f

    init {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND

        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = strokeWidth
        progressPaint.strokeCap = Paint.Cap.ROUND
    }

    private var isAnimating = false
    /**
     * With infinite repeats, progress climbs from 0 to the max each second and snaps back to 0
     * until stopAnimation cancels it; the value range is set in startAnimation.
     */
    private val animator = ValueAnimator().apply {
        interpolator = LinearInterpolator()
        duration = 1000 // 动画时长为1s
        repeatCount = ValueAnimator.INFINITE // 无限循环
        addUpdateListener { updateProgressFromAnimator(it) }
    }

    private fun updateProgressFromAnimator(animator: ValueAnimator) {
        progress = animator.animatedValue as Float
        invalidate()
        progressCallback?.invoke(progress)
    }

    /**
     * With maxProgress 100, a call with 130 stores and reports 100, and a call with -5 stores 0.
     */
    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, maxProgress)
        invalidate()
        progressCallback?.invoke(this.progress)
    }

    fun setProgressCallback(callback: (progress: Float) -> Unit) {
        progressCallback = callback
    }

    fun setProgressColor(color: Int) {
        progressColor = color
        invalidate()
    }

    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
        invalidate()
    }

    fun setStrokeWidth(width: Float) {
        strokeWidth = width
        paint.strokeWidth = strokeWidth
        progressPaint.strokeWidth = strokeWidth
        invalidate()
    }

    fun setMaxProgress(max: Float) {
        maxProgress = max
        invalidate()
    }

    fun getMaxProgress(): Float {
        return maxProgress
    }

    fun getProgress(): Float {
        return progress
    }

    /**
     * Fills the outline's rect inset by imagePadding (20) on every side, using a default
     * fill-style paint.
     */
    private fun drawCenterImage(canvas: Canvas) {
        val left = rectF.left
        val top = rectF.top + imagePadding
        val right = rectF.right - imagePadding
        val bottom = rectF.bottom - imagePadding

        val imageWidth = rectF.width()
        val imageHeight = rectF.height()


        val imageRect = RectF(left + imagePadding, top, right, bottom)
        val paint = Paint().apply {
            color = Color.LTGRAY
        }
        canvas.drawRect(imageRect, paint)
    }

    /**
     * Strokes the whole outline in the background color, then overlays one progress segment per
     * side in clockwise order, each capped at that side's length. Once progress is used up,
     * remainingLength goes to zero or below, which skips the later sides. Example: a 200 by 300
     * rect has perimeter 1000, so progress 60 of 100 gives 600. That fills the top (200) and the
     * right (300), then 100 along the bottom from the right corner, leaving -100, so the left side
     * is skipped.
     */
    private fun drawProgressCircle(canvas: Canvas) {
        val smallRectWidth = rectF.width()
        val smallRectHeight = rectF.height()
        val totalPerimeter = 2 * (smallRectWidth + smallRectHeight)
        val progressLength = totalPerimeter * (progress / maxProgress)

        paint.color = backgroundColor
        drawRectangleOutline(canvas, rectF, paint)  // 使用计算好的 rectF

        progressPaint.color = progressColor

        val left = rectF.left
        val top = rectF.top
        val right = rectF.right
        val bottom = rectF.bottom

        val path = Path()

        if (progressLength > 0) {
            path.reset()
            var remainingLength = progressLength

            // 顶部边（从左到右）
            val topLength = minOf(remainingLength, smallRectWidth)
            if (topLength > 0) {
                path.moveTo(left, top)
                path.lineTo(left + topLength, top)
            }
            remainingLength -= smallRectWidth

            // 右侧边（从上到下）
            val rightLength = minOf(remainingLength, smallRectHeight)
            if (rightLength > 0) {
                path.moveTo(left + smallRectWidth, top)
                path.lineTo(left + smallRectWidth, top + rightLength)
            }
            remainingLength -= smallRectHeight

            // 底部边（从右到左）
            val bottomLength = minOf(remainingLength, smallRectWidth)
            if (bottomLength > 0) {
                path.moveTo(left + smallRectWidth, top + smallRectHeight)
                path.lineTo(left + smallRectWidth - bottomLength, top + smallRectHeight)
            }
            remainingLength -= smallRectWidth

            // 左侧边（从下到上）
            val leftLength = minOf(remainingLength, smallRectHeight)
            if (leftLength > 0) {
                // left + width - width equals left, so the left side starts at the bottom-left
                // corner and rises.
                path.moveTo(left + smallRectWidth - smallRectWidth, top + smallRectHeight)
                path.lineTo(left, top + smallRectHeight - leftLength)
            }

            canvas.drawPath(path, progressPaint)
        }
    }
    // 用单一颜色绘制矩形的轮廓
    private fun drawRectangleOutline(canvas: Canvas, rect: RectF, paint: Paint) {
        val path = Path()
        path.moveTo(rect.left, rect.top)
        path.lineTo(rect.right, rect.top)
        path.lineTo(rect.right, rect.bottom)
        path.lineTo(rect.left, rect.bottom)
        path.lineTo(rect.left, rect.top)
        canvas.drawPath(path, paint)
    }

    /**
     * The inset fill is painted after the progress stroke, so it lies on top wherever the two
     * meet.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProgressCircle(canvas)
        drawCenterImage(canvas)
    }

    /**
     * Height always follows width at 16:9, whatever the height spec says; integer math truncates,
     * so width 900 gives 1600 and width 1000 gives 1777.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val rectHeight = width * 16 / 9
        setMeasuredDimension(width, rectHeight)
    }

    /**
     * Fits the largest 9:16 rect inside the view minus a fixed 20 px padding per side, then
     * centers it. Example: 1080 by 1920 leaves 1040 by 1880; 16*1040/9 is about 1848.9, which is
     * below 1880, so the rect is 1040 by 1848.9 at left 20 and top about 35.6.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val padding = 20f
        val availableWidth = w - 2 * padding
        val availableHeight = h - 2 * padding

        // 按 9:16 竖屏比例适配可用区域
        val targetHeight = 16f * availableWidth / 9f

        // In the height-limited case, width is scaled by the same ratio so the rect keeps its 9:16
        // shape.
        if (targetHeight > availableHeight) {
            rectWidth = availableWidth * (availableHeight / targetHeight)
            rectHeight = availableHeight
        } else {
            rectWidth = availableWidth
            rectHeight = targetHeight
        }

        val left = (w - rectWidth) / 2
        val top = (h - rectHeight) / 2
        rectF.set(
            left,
            top,
            left + rectWidth,
            top + rectHeight
        )
    }

    fun setImageResource(resId: String) {
        imageView.loadImage(resId)
        invalidate()
    }

    /**
     * maxProgress is read here, so changing it mid-sweep takes effect only after a stop and
     * restart; isAnimating keeps a second call from restarting the sweep.
     */
    fun startAnimation() {
        if (!isAnimating) {
            animator.setFloatValues(0f, maxProgress)
            animator.start()
            isAnimating = true
        }
    }

    /**
     * cancel leaves progress at its last animated value rather than resetting it to 0.
     */
    fun stopAnimation() {
        if (isAnimating) {
            animator.cancel()
            isAnimating = false
        }
    }

}
