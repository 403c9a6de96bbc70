/*
 * Draws a horizontal track with a thumb whose width is the visible share of a scrollable list and
 * whose position is how far it has scrolled. The attach methods pass offset, visible extent and
 * total range from a RecyclerView or a HorizontalScrollView into update. update stores two ratios
 * and asks for a redraw, and onDraw turns those ratios into pixels.
 */
package com.priretec.funverse.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向滚动指示条：灰色轨道上的亮色滑块，滑块长度和位置跟随所绑定列表的横向滚动。
 * 用 [attachRecyclerView] 或 [attachScrollView] 绑定要跟随的列表。
 */
class ScrollIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33FFFFFF }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFE500.toInt() }
    private val rect = RectF()

    /** 可见部分占总宽度的比例（0..1） */
    private var visibleRatio = 1f

    /** 已滚动的比例（0..1） */
    private var scrollRatio = 0f

    fun attachRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                update(
                    recyclerView.computeHorizontalScrollOffset(),
                    recyclerView.computeHorizontalScrollExtent(),
                    recyclerView.computeHorizontalScrollRange()
                )
            }
        })
        // Posted so the first reading comes after the list has been laid out and its scroll values
        // are real, before any scroll event arrives.
        recyclerView.post {
            update(
                recyclerView.computeHorizontalScrollOffset(),
                recyclerView.computeHorizontalScrollExtent(),
                recyclerView.computeHorizontalScrollRange()
            )
        }
    }

    fun attachScrollView(scrollView: HorizontalScrollView) {
        // A view holds only one scroll-change listener, so attaching replaces any listener set on
        // this scroll view elsewhere.
        scrollView.setOnScrollChangeListener { v, scrollX, _, _, _ ->
            val range = (v as HorizontalScrollView).getChildAt(0)?.width ?: 0
            // The range is the width of the scroll view's first child, or 0 if it has none; the
            // visible extent is the scroll view's own width.
            update(scrollX, v.width, range)
        }
        scrollView.post {
            update(scrollView.scrollX, scrollView.width, scrollView.getChildAt(0)?.width ?: 0)
        }
    }

    private fun update(offset: Int, extent: Int, range: Int) {
        // Content that fits, or that has no size yet, shows a full-width thumb at the start.
        if (range <= 0 || extent >= range) {
            visibleRatio = 1f
            scrollRatio = 0f
        } else {
            visibleRatio = extent.toFloat() / range
            // Offset divided by the furthest possible offset. For example, extent 300, range 1200
            // and offset 450 give visibleRatio 0.25 and scrollRatio 450 / 900 = 0.5.
            scrollRatio = offset.toFloat() / (range - extent)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A corner radius of half the height gives both the track and the thumb fully rounded
        // ends.
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // The thumb is at least a fifth of the track wide. On a 100 px track, ratio 0.25 gives 25
        // px and ratio 0.1 is raised to 20 px.
        val thumbWidth = width * visibleRatio.coerceIn(0.2f, 1f)
        // The left edge moves only across the free space, so at ratio 1 the thumb's right edge
        // meets the end of the track. Continuing the example, (100 - 25) * 0.5 = 37.5 px. The
        // clamp keeps ratios outside 0..1 on the track.
        val left = (width - thumbWidth) * scrollRatio.coerceIn(0f, 1f)
        rect.set(left, 0f, left + thumbWidth, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, thumbPaint)
    }
}
