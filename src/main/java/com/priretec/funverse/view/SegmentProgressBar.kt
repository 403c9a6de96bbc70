/*
 * Lays out segmentCount equal-width bars in a horizontal row with gaps between them. The bar at
 * currentIndex gets a drawable background and the others get a translucent white fill. XML
 * attributes set the starting values in init. setCount and setIndex each change one value and then
 * rebuild every child through refreshViews.
 */
package com.priretec.funverse.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.xmxyxl.funverse.R.styleable

/**
 * 分段进度条
 */
class SegmentProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var segmentCount = 4
    private var segmentHeight = 4f.dpToPx() // ⚡️ 默认 4dp
    private var segmentGap = 6f.dpToPx()    // ⚡️ 默认 6dp
    private var currentIndex = 0

    init {
        orientation = HORIZONTAL

        // 属性下标：0 数量，1 当前索引，2 间距，3 高度
        context.obtainStyledAttributes(attrs, styleable.SegmentProgressBar).apply {
            segmentCount = getInt(0, 4)
            currentIndex = getInt(1, 0)

            // ⚡️ 支持XML自定义高度和间距
            segmentHeight = getDimensionPixelSize(
                3,
                4f.dpToPx().toInt()
            ).toFloat()

            segmentGap = getDimensionPixelSize(
                2,
                6f.dpToPx().toInt()
            ).toFloat()

            // The typed array has to be recycled once it has been read.
            recycle()
        }
        refreshViews()
    }

    fun setCount(count: Int) {
        segmentCount = count
        refreshViews()
    }

    fun setIndex(index: Int) {
        currentIndex = index
        refreshViews()
    }

    /**
     * Discards and recreates all children on every call. Zero width with weight 1 splits the row
     * equally after margins; for example, 300px wide with 4 segments and a 6px gap gives (300 -
     * 3*6)/4 = 70.5px per segment.
     */
    private fun refreshViews() {
        removeAllViews()
        for (i in 0 until segmentCount) {
            val view = View(context)
            val params = LayoutParams(0, segmentHeight.toInt(), 1f)

            if (i < segmentCount - 1) {
                params.marginEnd = segmentGap.toInt()
            }
            view.layoutParams = params

            // 绘制样式
            if (i == currentIndex) {
                // 高亮：资源图 shape_white_progress_segment
                view.setBackgroundResource(R.drawable.shape_white_progress_segment)
            } else {
                // 背景：白色 20% (33FFFFFF)
                view.setBackgroundColor(Color.parseColor("#33FFFFFF"))
            }
            addView(view)
        }
    }
}
