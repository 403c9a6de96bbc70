/*
 * Draws a round-capped ring arc that starts at the bottom of the view and sweeps clockwise in
 * proportion to mProgress out of max. The stroke width and colour are public, and onDraw copies
 * them onto the paint each frame, so changes take effect at the next redraw.
 */
package com.priretec.funverse.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.xy.xframework.extensions.dpToPx

class CircleProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var mProgress = 0  // 进度
    private val mPaint =
        Paint()  // 画笔
    private var max = 100//最大
    var strokeWidth = 24f.dpToPx()
    var circleSolidColor = Color.parseColor("#FFE500")
    private val mRectF = RectF()

    init {
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE  // 空心样式
        // The paint starts with strokeWidth and circleSolidColor; onDraw applies their current values.
        mPaint.strokeWidth = strokeWidth
        mPaint.color = circleSolidColor
        mPaint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1绘制外围扇形(空）
        mPaint.strokeWidth = strokeWidth
        mPaint.color = circleSolidColor
        val halfStrokeWidth: Float = strokeWidth / 2
        // Inset by half the stroke so the full stroke stays inside the view bounds.
        mRectF[halfStrokeWidth, halfStrokeWidth, width - halfStrokeWidth] =
            height - halfStrokeWidth
        canvas.drawArc(
            mRectF,
            90f,
            (mProgress * 360 / max).toFloat(),  // 进度转换后的角度
            false,
            mPaint
        )
    }

    fun setProgress(mCurrent: Int) {
        // Equal values skip invalidate, which avoids redrawing when the progress has not changed.
        if (mProgress == mCurrent) return
        mProgress = mCurrent
        invalidate()
    }
}
