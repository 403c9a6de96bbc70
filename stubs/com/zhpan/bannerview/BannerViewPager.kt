/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview), which no package registry serves: a small
 * working banner built on ViewPager2, with a row of dot indicators, optional auto play and a
 * lifecycle that pauses the loop. Only the members that the app calls are here, under the
 * library's names.
 */
package com.zhpan.bannerview

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

/**
 * A horizontal banner of pages from a [BaseBannerAdapter].
 *
 * Set it up with the setters, give it an [adapter], then hand the pages in with [create]. With
 * auto play on, [startLoop] moves to the next page every [setInterval] milliseconds (after the
 * last page it starts over when looping is on, else it stops); a lifecycle given through
 * [setLifecycleRegistry] stops the loop on pause and starts it again on resume.
 */
class BannerViewPager<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private val viewPager = ViewPager2(context)
    private val indicatorLayout = LinearLayout(context)
    private val loopHandler = Handler(Looper.getMainLooper())

    private var autoPlay = false
    private var canLoop = true
    private var interval = 3000
    private var looping = false
    private var indicatorVisibility = View.VISIBLE
    private var indicatorSliderWidth = dp(6)
    private var indicatorSliderGap = dp(4)
    private var indicatorHeight = dp(4)
    private var roundCorner = 0
    private var pageStyle = PAGE_STYLE_NORMAL
    private var pageMargin = 0
    private var revealWidth = 0
    private var lifecycle: Lifecycle? = null

    private val loopTask = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            if (!looping || count < 2) return
            val next = viewPager.currentItem + 1
            if (next < count) {
                viewPager.currentItem = next
            } else if (canLoop) {
                viewPager.setCurrentItem(0, false)
            } else {
                looping = false
                return
            }
            loopHandler.postDelayed(this, interval.toLong())
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        indicatorLayout.orientation = LinearLayout.HORIZONTAL
        indicatorLayout.gravity = Gravity.CENTER
        addView(
            indicatorLayout,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        )
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateIndicator(position)
            }
        })
    }

    /**
     * The page adapter. Setting it shows its pages; [create] hands it the data.
     */
    var adapter: BaseBannerAdapter<T>? = null
        set(value) {
            field = value
            viewPager.adapter = value
            updateIndicator(viewPager.currentItem)
        }

    /**
     * The pages' data, empty before [create].
     */
    val data: List<T>
        get() = adapter?.data ?: emptyList()

    val currentItem: Int
        get() = viewPager.currentItem

    fun setCurrentItem(item: Int) {
        viewPager.currentItem = item
    }

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        viewPager.setCurrentItem(item, smoothScroll)
    }

    /**
     * Shows [data] as the pages, from the first, and starts the loop when auto play is on.
     */
    fun create(data: List<T>?) {
        val pageAdapter = adapter ?: throw NullPointerException("You must set adapter for BannerViewPager")
        stopLoop()
        pageAdapter.setData(data)
        viewPager.setCurrentItem(0, false)
        updateIndicator(0)
        if (autoPlay) startLoop()
    }

    fun setAutoPlay(autoPlay: Boolean): BannerViewPager<T> {
        this.autoPlay = autoPlay
        if (!autoPlay) stopLoop()
        return this
    }

    /**
     * Whether the loop starts over after the last page.
     */
    fun setCanLoop(canLoop: Boolean): BannerViewPager<T> {
        this.canLoop = canLoop
        return this
    }

    /**
     * Milliseconds between two pages of the loop.
     */
    fun setInterval(interval: Int): BannerViewPager<T> {
        this.interval = interval
        return this
    }

    /**
     * Starts moving through the pages when auto play is on and there are two or more.
     */
    fun startLoop() {
        if (looping || !autoPlay || (adapter?.itemCount ?: 0) < 2) return
        if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false) return
        looping = true
        loopHandler.postDelayed(loopTask, interval.coerceAtLeast(MIN_INTERVAL).toLong())
    }

    fun stopLoop() {
        looping = false
        loopHandler.removeCallbacks(loopTask)
    }

    /**
     * Rounds the banner's corners by [radius] pixels.
     */
    fun setRoundCorner(radius: Int): BannerViewPager<T> {
        roundCorner = radius
        if (radius > 0) {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, roundCorner.toFloat())
                }
            }
            clipToOutline = true
        } else {
            clipToOutline = false
        }
        return this
    }

    /**
     * [PAGE_STYLE_NORMAL] shows one page at a time; [PAGE_STYLE_MULTI_PAGE_SCALE] shows the
     * neighbours at the sides, [setRevealWidth] wide.
     */
    fun setPageStyle(pageStyle: Int): BannerViewPager<T> {
        this.pageStyle = pageStyle
        applyPageLayout()
        return this
    }

    /**
     * Gap between two pages, in pixels.
     */
    fun setPageMargin(pageMargin: Int): BannerViewPager<T> {
        this.pageMargin = pageMargin
        viewPager.setPageTransformer(if (pageMargin > 0) MarginPageTransformer(pageMargin) else null)
        applyPageLayout()
        return this
    }

    /**
     * How much of the neighbouring pages shows in the multi-page style, in pixels.
     */
    fun setRevealWidth(revealWidth: Int): BannerViewPager<T> {
        this.revealWidth = revealWidth
        applyPageLayout()
        return this
    }

    fun setIndicatorVisibility(visibility: Int): BannerViewPager<T> {
        indicatorVisibility = visibility
        updateIndicator(viewPager.currentItem)
        return this
    }

    fun setIndicatorSliderWidth(width: Int): BannerViewPager<T> {
        indicatorSliderWidth = width
        updateIndicator(viewPager.currentItem)
        return this
    }

    fun setIndicatorSliderGap(gap: Int): BannerViewPager<T> {
        indicatorSliderGap = gap
        updateIndicator(viewPager.currentItem)
        return this
    }

    fun setIndicatorHeight(height: Int): BannerViewPager<T> {
        indicatorHeight = height
        updateIndicator(viewPager.currentItem)
        return this
    }

    fun setIndicatorMargin(left: Int, top: Int, right: Int, bottom: Int): BannerViewPager<T> {
        (indicatorLayout.layoutParams as LayoutParams).setMargins(left, top, right, bottom)
        indicatorLayout.requestLayout()
        return this
    }

    /**
     * Stops the loop while [lifecycle] is paused and ends it when it is destroyed.
     */
    fun setLifecycleRegistry(lifecycle: Lifecycle): BannerViewPager<T> {
        this.lifecycle?.removeObserver(this)
        this.lifecycle = lifecycle
        lifecycle.addObserver(this)
        return this
    }

    override fun onResume(owner: LifecycleOwner) {
        startLoop()
    }

    override fun onPause(owner: LifecycleOwner) {
        stopLoop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopLoop()
        owner.lifecycle.removeObserver(this)
    }

    override fun onDetachedFromWindow() {
        stopLoop()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoop()
    }

    override fun canScrollHorizontally(direction: Int): Boolean = viewPager.canScrollHorizontally(direction)

    private fun applyPageLayout() {
        val recyclerView = viewPager.getChildAt(0) as? RecyclerView ?: return
        if (pageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
            val side = revealWidth + pageMargin
            recyclerView.setPadding(side, 0, side, 0)
            recyclerView.clipToPadding = false
            viewPager.offscreenPageLimit = 1
        } else {
            recyclerView.setPadding(0, 0, 0, 0)
        }
    }

    private fun updateIndicator(selected: Int) {
        val count = adapter?.itemCount ?: 0
        indicatorLayout.visibility = if (count > 1) indicatorVisibility else View.GONE
        if (indicatorLayout.childCount != count) {
            indicatorLayout.removeAllViews()
            repeat(count) { indicatorLayout.addView(View(context)) }
        }
        for (i in 0 until count) {
            val dot = indicatorLayout.getChildAt(i)
            val lp = LinearLayout.LayoutParams(indicatorSliderWidth, indicatorHeight)
            lp.marginStart = if (i == 0) 0 else indicatorSliderGap
            dot.layoutParams = lp
            dot.background = GradientDrawable().apply {
                cornerRadius = indicatorHeight / 2f
                setColor(if (i == selected) Color.WHITE else INDICATOR_NORMAL_COLOR)
            }
        }
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    companion object {
        /** One page at a time. */
        const val PAGE_STYLE_NORMAL = 0

        /** The current page with its neighbours at the sides. */
        const val PAGE_STYLE_MULTI_PAGE_SCALE = 8

        private const val MIN_INTERVAL = 500
        private const val INDICATOR_NORMAL_COLOR = 0x80FFFFFF.toInt()
    }
}
