/*
 * Draws a gradient arc, 180° wide by default, that starts at startAngle and sweeps clockwise by
 * mProgress/max of maxAngle, with a white triangle marking the arc's end. onSizeChanged must run
 * before drawing is meaningful: it sets the centre and radius and installs a horizontal gradient
 * across the full width. setProgress stores the value and redraws only when it changes.
 */
package com.priretec.funverse.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

import com.xy.xframework.extensions.dpToPx

class CircleShaderProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private var mProgress = 0  // 进度
    private val mPaint =
        Paint()  // 画笔
    private val mArrowPaint = Paint()  // 箭头画笔
    private var arrowSize = 14f.dpToPx()
    private var max = 100//最大
    var strokeWidth = 28f.dpToPx()
    var startAngle = 180f
    var maxAngle = 180f
    var startColor = Color.parseColor("#00D9FF")
    var endColor = Color.parseColor("#00FF40")
    /**
     * Replaced in onSizeChanged, where the gradient is rebuilt across the real width and attached
     * to the paint.
     */
    var shader = LinearGradient(
        0f, 0f,
        width.toFloat(), 0f,
        startColor, endColor,
        Shader.TileMode.CLAMP
    )

    private val mRectF = RectF()

    init {
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE  // 空心样式
        mPaint.strokeWidth = strokeWidth
        mArrowPaint.isAntiAlias = true
        mArrowPaint.color = Color.WHITE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1绘制外围扇形(空）
        val halfStrokeWidth: Float = strokeWidth / 2
        mRectF[centerX - radius, centerY - radius, centerX + radius] =
            centerY + radius
        // Example: progress 50 of 100 with maxAngle 180 gives a sweep of 90°, so from 180° the arc
        // ends at 270°, the top of the circle.
        val sweepAngle = (mProgress * maxAngle / max).toFloat()
        canvas.drawArc(
            mRectF,
            startAngle,
            sweepAngle,  // 进度转换后的角度
            false,
            mPaint
        )

        canvas.save()
        val angle = startAngle + sweepAngle
        // Moves the origin to the arc's end point on the circle: the left end at progress 0, or
        // the top at 270°.
        canvas.translate(
            centerX + radius * cos(Math.toRadians(angle.toDouble())).toFloat(),
            centerY + radius * sin(Math.toRadians(angle.toDouble())).toFloat()
        )
        // The triangle's tip points along negative y; rotating by angle + 90 turns the tip to
        // point outward along the radius, for example straight up at 270°.
        canvas.rotate(angle + 90)

        val path = Path()
        path.moveTo(-arrowSize / 2, arrowSize / 4)
        path.lineTo(arrowSize / 2, arrowSize / 4)
        path.lineTo(0f, -arrowSize / 2)
        path.close()
        canvas.drawPath(path, mArrowPaint)
        // Restores the canvas so the translate and rotate affect only the arrow.
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        shader = LinearGradient(
            0f, 0f,
            width.toFloat(), 0f,
            startColor, endColor,
            Shader.TileMode.CLAMP
        )
        mPaint.shader = shader
        centerX = w / 2f
        centerY = h / 2f
        // The stroke is centred on the circle, so subtracting the stroke keeps it inside the
        // shorter side. Example: a 300x200 view with a 28px stroke and no padding gives (200 - 28)
        // / 2 = 86. Only the left padding is subtracted.
        radius = (Math.min(w, h) - strokeWidth) / 2f - paddingLeft
    }

    fun setProgress(mCurrent: Int) {
        if (mProgress == mCurrent) return
        mProgress = mCurrent
        invalidate()
    }
}
