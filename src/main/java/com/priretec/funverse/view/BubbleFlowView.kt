/*
 * Draws an animated glass bubble as four stacked layers in a shared Paint: a faint outer glow, a
 * rotating colour ring, an off-centre tinted fill, and white highlights with an outline. The
 * animator starts in init, so rotation begins at construction; each update stores the angle and
 * invalidates, and onDraw rebuilds every shader from that angle. Detaching cancels the animator,
 * and attaching restarts it only if it is not already running.
 */
package com.priretec.funverse.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 渐变气泡 View
 * 使用渐变色表现高光与流动质感
 */
class BubbleFlowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Reused by every layer in onDraw, so each layer must set its own style, shader and colour;
     * anything left unset carries over from the previous layer or the previous frame.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val matrix = Matrix()
    /**
     * Created in init and never replaced, so the attach and detach hooks always act on the same
     * instance.
     */
    private var animator: ValueAnimator? = null
    private var rotateAngle = 0f

    // 半透明色环颜色，让气泡呈现玻璃质感（0x30 约 19% 不透明度）
    private val bubbleColors = intArrayOf(
        Color.parseColor("#30FF00FF"),  // 紫
        Color.parseColor("#3000FFFF"),  // 青
        Color.parseColor("#30FFFF00"),  // 黄
        Color.parseColor("#3000FF00"),  // 绿
        Color.parseColor("#30FF00FF")   // 紫
    )

    init {
        startAnimation()
    }



    /**
     * Drives rotateAngle from 0 to 360 once every 8 seconds and repeats forever at constant speed,
     * redrawing on every frame.
     */
    private fun startAnimation() {
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 8000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                rotateAngle = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A cancelled animator reports isStarted as false, so a view that is detached and then
        // reattached resumes rotating.
        if (animator?.isStarted == false) {
            animator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = width / 2f
        val cy = height / 2f
        // Example: a 200x300 view gives radius 200 / 2.5 = 80, which leaves room for the glow
        // drawn out to 1.05 times the radius.
        val radius = Math.min(width, height) / 2.5f

        // 1. 气泡边缘光晕
        paint.style = Paint.Style.FILL
        // The stops sit at 0.90 and 1.0 of radius*1.05, so the faint white fades out between about
        // 0.945r and 1.05r. With CLAMP, everything inside 0.945r keeps that faint white, which
        // tints the whole disc.
        paint.shader = RadialGradient(
            cx, cy, radius * 1.05f,
            intArrayOf(
                0x15FFFFFF.toInt(),  // 边缘稍微明显一点点白色
                Color.TRANSPARENT
            ),
            floatArrayOf(0.90f, 1.0f),
            Shader.TileMode.CLAMP
        )
        canvas.drawCircle(cx, cy, radius * 1.05f, paint)

        // 2. 流动的彩色环（主体，旋转的色环，明显但不抢眼）
        paint.style = Paint.Style.STROKE

        // The first and last colours are the same, so the sweep has no visible seam where the
        // gradient wraps around.
        val sweepGradient = SweepGradient(cx, cy, bubbleColors, null)
        // Rotating the shader's local matrix around the centre turns the colours while the circle
        // itself stays still.
        matrix.setRotate(rotateAngle, cx, cy)
        sweepGradient.setLocalMatrix(matrix)
        paint.shader = sweepGradient

        paint.strokeWidth = radius * 0.15f
        // Inset by half the stroke so the ring's outer edge lands exactly on radius.
        canvas.drawCircle(cx, cy, radius - paint.strokeWidth / 2, paint)

        // 3. 内部半透明填充（让气泡有轻微的填充效果）
        paint.style = Paint.Style.FILL
        // The gradient centre is shifted 0.3r down and right, so the pink is strongest toward the
        // lower right and fades out before the opposite edge.
        paint.shader = RadialGradient(
            cx + radius * 0.3f, cy + radius * 0.3f,
            radius * 0.8f,
            intArrayOf(
                0x40FFC0E0.toInt(),  // 半透明粉（约 25% 不透明度）
                Color.TRANSPARENT
            ),
            null,
            Shader.TileMode.CLAMP
        )
        canvas.drawCircle(cx, cy, radius, paint)

        // 4. 强高光效果（清澈的玻璃气泡感）
        paint.shader = null
        paint.style = Paint.Style.STROKE
        // The ROUND cap stays set on the paint, so it also applies to the ring stroke on every
        // later frame.
        paint.strokeCap = Paint.Cap.ROUND

        // 左上角弧线高光
        paint.color = 0xC0FFFFFF.toInt()  // 白色高光
        paint.strokeWidth = radius * 0.08f
        // The oval is shifted up and to the left of the bubble, so the arcs drawn on it hug the
        // upper-left inside the rim.
        val highlightRect = RectF(
            cx - radius * 0.85f,
            cy - radius * 0.85f,
            cx + radius * 0.5f,
            cy + radius * 0.5f
        )
        // Angles run clockwise from 3 o'clock, so 190° to 250° is the upper-left part of the oval.
        canvas.drawArc(highlightRect, 190f, 60f, false, paint)

        // 副高光（让气泡更亮）
        paint.color = 0x80FFFFFF.toInt()  // 半透明白色
        paint.strokeWidth = radius * 0.03f
        canvas.drawArc(highlightRect, 260f, 20f, false, paint)

        // 高光点
        paint.style = Paint.Style.FILL
        paint.color = 0xE0FFFFFF.toInt()
        canvas.drawCircle(cx - radius * 0.45f, cy - radius * 0.55f, radius * 0.04f, paint)

        // 边缘轮廓线（让气泡更清晰）
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2f
        paint.color = 0x60FFFFFF.toInt()
        canvas.drawCircle(cx, cy, radius, paint)
    }
}
