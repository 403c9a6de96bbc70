package com.priretec.funverse.ui.device

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.min

/**
 * 边缘挑战页的脉冲圆：中间显示当前强度（0～100）和阶段名，外圈按强度填充，并随呼吸节奏缩放。
 *
 * 阶段颜色：渐近绿、边缘蓝、冷却紫、推进粉。
 */
class RingChallengePulseCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 8f * density; color = Color.parseColor("#1FFFFFFF")
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 8f * density; strokeCap = Paint.Cap.ROUND
    }
    private val haloPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE; textAlign = Paint.Align.CENTER; textSize = 40f * resources.displayMetrics.scaledDensity
        isFakeBoldText = true
    }
    private val stagePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#B3FFFFFF"); textAlign = Paint.Align.CENTER
        textSize = 14f * resources.displayMetrics.scaledDensity
    }

    private var value = 0
    private var stageName = ""
    private var stageColor = Color.parseColor("#8EE361")
    private var pulse = 0f

    private val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1200L
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        interpolator = LinearInterpolator()
        addUpdateListener {
            pulse = it.animatedValue as Float
            invalidate()
        }
    }

    /** 当前强度，0～100 */
    fun setCountdownValue(value: Int) {
        this.value = value.coerceIn(0, 100)
        invalidate()
    }

    fun setStageName(name: String) {
        stageName = name
        stageColor = when (name) {
            "渐近" -> Color.parseColor("#8EE361")
            "边缘" -> Color.parseColor("#38C5FF")
            "冷却" -> Color.parseColor("#B999FF")
            "推进" -> Color.parseColor("#FF54B0")
            else -> Color.parseColor("#FEF044")
        }
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!animator.isStarted) animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(width, height) / 2f - 12f * density
        if (radius <= 0f) return
        haloPaint.color = (stageColor and 0x00FFFFFF) or 0x33000000
        canvas.drawCircle(cx, cy, radius * (0.78f + 0.08f * pulse), haloPaint)
        canvas.drawCircle(cx, cy, radius, trackPaint)
        arcPaint.color = stageColor
        canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, -90f, 360f * value / 100f, false, arcPaint)
        canvas.drawText("$value", cx, cy + valuePaint.textSize * 0.2f, valuePaint)
        canvas.drawText(stageName, cx, cy + valuePaint.textSize * 0.2f + stagePaint.textSize * 1.6f, stagePaint)
    }
}
