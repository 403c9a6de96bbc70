/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), which no package registry serves.
 */
package com.app.hubert.guide.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight

/**
 * One guide page on the screen: the dim layer with the highlights cut out, and the page's layout.
 */
@SuppressLint("ViewConstructor")
class GuideLayout(
    context: Context,
    private val page: GuidePage,
    private val controller: Controller
) : FrameLayout(context) {

    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        setWillNotDraw(false)
        isClickable = true
        if (page.layoutResId != 0) {
            val view = LayoutInflater.from(context).inflate(page.layoutResId, this, false)
            addView(view)
            page.clickToDismissIds.forEach { id ->
                view.findViewById<android.view.View>(id)?.setOnClickListener { controller.showNextPage() }
            }
        }
    }

    /**
     * A highlight's area in this layout's coordinates, grown by its padding.
     */
    private fun rectOf(highlight: GuidePage.HighlightView): RectF {
        val target = IntArray(2)
        val self = IntArray(2)
        highlight.view.getLocationInWindow(target)
        getLocationInWindow(self)
        val left = (target[0] - self[0] - highlight.padding).toFloat()
        val top = (target[1] - self[1] - highlight.padding).toFloat()
        return RectF(
            left, top,
            left + highlight.view.width + 2 * highlight.padding,
            top + highlight.view.height + 2 * highlight.padding
        )
    }

    override fun onDraw(canvas: Canvas) {
        val save = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawColor(page.backgroundColor)
        page.highLights.forEach { highlight ->
            val rect = rectOf(highlight)
            when (highlight.shape) {
                HighLight.Shape.CIRCLE -> canvas.drawCircle(
                    rect.centerX(), rect.centerY(), maxOf(rect.width(), rect.height()) / 2, clearPaint
                )
                HighLight.Shape.OVAL -> canvas.drawOval(rect, clearPaint)
                HighLight.Shape.ROUND_RECTANGLE -> canvas.drawRoundRect(
                    rect, highlight.round.toFloat(), highlight.round.toFloat(), clearPaint
                )
                HighLight.Shape.RECTANGLE -> canvas.drawRect(rect, clearPaint)
            }
        }
        canvas.restoreToCount(save)
        page.highLights.forEach { highlight ->
            highlight.options?.onHighlightDrewListener?.onHighlightDrew(canvas, rectOf(highlight))
        }
        super.onDraw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val hit = page.highLights.firstOrNull { rectOf(it).contains(event.x, event.y) }
            val click = hit?.options?.onClickListener
            if (click != null) {
                click.onClick(hit.view)
            } else if (page.everywhereCancelable) {
                controller.showNextPage()
            }
        }
        return true
    }
}
