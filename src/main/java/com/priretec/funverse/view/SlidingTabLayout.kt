/*
 * Keeps a scrollable row of text tabs in step with a ViewPager2. setViewPager2 builds one TextView
 * per entry inside the inner strip, makes each tab's click change the page, and registers a page
 * callback. Both routes end in updateSelection, which restyles the tabs, records currentPosition
 * for the strip's indicator, and scrolls the chosen tab toward the middle.
 */
package com.priretec.funverse.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.xmxyxl.funverse.R

/**
 * 可横向滑动的标签栏，和 ViewPager2 联动：点标签切页，切页时标签选中并滚到可见处，
 * 选中的标签下画一条指示条
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * 一个标签
     *
     * @param title 标签文字
     */
    data class SlidingTabBean(val title: String)

    /**
     * The only child of this scroll view; it holds the tabs and also draws the indicator.
     */
    private val tabsContainer = TabStrip(context)
    private var viewPager: ViewPager2? = null
    private var currentPosition = 0
    private val tabs = mutableListOf<SlidingTabBean>()

    /** 未选中/选中的文字颜色 */
    private val textColor = ContextCompat.getColor(context, R.color.sliding_tab_text)
    private val selectedTextColor = ContextCompat.getColor(context, R.color.sliding_tab_text_selected)

    /** 文字大小（sp） */
    private val textSizeSp = 15f
    private val selectedTextSizeSp = 17f

    /** 标签左右内边距（dp） */
    private val tabPaddingDp = 12f

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateSelection(position)
        }
    }

    init {
        isHorizontalScrollBarEnabled = false
        // When the tabs are narrower than the view, the strip is stretched to the view's width.
        isFillViewport = true
        addView(tabsContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * 绑定 ViewPager2 和标签；标签与页面按下标一一对应，调用前先给 ViewPager2 设置 adapter
     */
    fun setViewPager2(viewPager2: ViewPager2, tabList: List<SlidingTabBean>) {
        // Removes the callback from a pager bound earlier, so after rebinding the old pager no
        // longer restyles these tabs.
        viewPager?.unregisterOnPageChangeCallback(pageCallback)
        viewPager = viewPager2
        tabs.clear()
        tabs.addAll(tabList)
        // Old tab views are removed before the new ones are added, so child index i matches tab i
        // and page i.
        tabsContainer.removeAllViews()
        tabs.forEachIndexed { index, bean ->
            val tab = TextView(context).apply {
                text = bean.title
                gravity = Gravity.CENTER
                val padding = dp(tabPaddingDp).toInt()
                setPadding(padding, 0, padding, 0)
                // The captured index drives the pager; the tab styling then comes from the pager's
                // page callback, not from the click itself.
                setOnClickListener { viewPager?.setCurrentItem(index, true) }
            }
            tabsContainer.addView(tab, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        viewPager2.registerOnPageChangeCallback(pageCallback)
        // Styles the new tabs for the page already showing instead of waiting for a page change.
        updateSelection(viewPager2.currentItem)
    }

    private fun updateSelection(position: Int) {
        currentPosition = position
        for (i in 0 until tabsContainer.childCount) {
            // The cast holds because setViewPager2 adds only TextViews to the strip.
            val tab = tabsContainer.getChildAt(i) as TextView
            val selected = i == position
            tab.isSelected = selected
            tab.setTextColor(if (selected) selectedTextColor else textColor)
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) selectedTextSizeSp else textSizeSp)
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        // The indicator is drawn by the strip, not by the tabs, so the strip has to redraw for the
        // new currentPosition.
        tabsContainer.invalidate()
        // 选中的标签滚到中间（能滚多少滚多少）
        post {
            // Posted so the tab sizes from the restyle (larger, bold text) are laid out before the
            // target is worked out. A position with no tab does nothing.
            val tab = tabsContainer.getChildAt(position) ?: return@post
            // The scroll x that centers the tab. For a tab at left 400 and width 100 in a 360 px
            // view, 400 + 50 - 180 = 270. Tabs near the start give a negative value, which the
            // next line clamps to 0.
            val target = tab.left + tab.width / 2 - width / 2
            smoothScrollTo(target.coerceAtLeast(0), 0)
        }
    }

    /**
     * Converts dp to px with the current display density, without rounding.
     */
    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    /**
     * 标签的横向容器，在选中标签的底部居中画指示条
     */
    private inner class TabStrip(context: Context) : LinearLayout(context) {

        private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.sliding_tab_indicator)
        }
        private val indicatorRect = RectF()

        init {
            orientation = HORIZONTAL
            // Without this the LinearLayout skips onDraw and the indicator is never drawn.
            setWillNotDraw(false)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // Reads the outer view's currentPosition. With no tab at that index, getChildAt
            // returns null and nothing is drawn.
            val tab = getChildAt(currentPosition) ?: return
            val indicatorWidth = dp(16f)
            val indicatorHeight = dp(3f)
            val centerX = tab.left + tab.width / 2f
            // A 16 dp by 3 dp bar centered under the tab, with its bottom 2 dp above the bottom of
            // the strip. A corner radius of half its height rounds both ends fully.
            indicatorRect.set(
                centerX - indicatorWidth / 2f,
                height - indicatorHeight - dp(2f),
                centerX + indicatorWidth / 2f,
                height - dp(2f)
            )
            canvas.drawRoundRect(indicatorRect, indicatorHeight / 2f, indicatorHeight / 2f, indicatorPaint)
        }
    }
}
