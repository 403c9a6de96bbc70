/*
 * Builds a title bar in code: a square back button at the start and a bold single-line title
 * centred in the bar. Colours and icon are copied from the global TitleBarBuilder once, in the
 * initializer. Later builder changes reach only bars created afterwards.
 */
package com.xy.xframework.titlebar

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.xy.xframework.R

/**
 * 页面顶部标题栏：左侧返回按钮，中间标题，样式取自 [GlobalTitleBarProvider]
 */
class TitleBarView(context: Context) : FrameLayout(context) {

    // 返回按钮
    val leftView: ImageView = ImageView(context)

    // 标题
    val titleView: TextView = TextView(context)

    init {
        id = R.id.xframework_title_bar
        val builder = GlobalTitleBarProvider.getTitleBarBuilder()
        setBackgroundColor(builder.backgroundColor)
        // The bar height is also the back button's square size and the title's start and end
        // margins.
        val height = resources.getDimensionPixelSize(R.dimen.xframework_title_bar_height)

        // A backIcon of 0 falls back to the platform's ic_menu_revert drawable.
        leftView.setImageResource(
            if (builder.backIcon != 0) builder.backIcon else android.R.drawable.ic_menu_revert
        )
        leftView.scaleType = ImageView.ScaleType.CENTER
        addView(leftView, LayoutParams(height, height, Gravity.START or Gravity.CENTER_VERTICAL))

        titleView.setTextColor(builder.textColor)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.typeface = Typeface.DEFAULT_BOLD
        titleView.maxLines = 1
        titleView.ellipsize = TextUtils.TruncateAt.END
        val titleParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        // Equal margins keep the title centred and clear of the button. For example, a 48 px bar
        // on a 360 px width leaves the title at most 264 px before it ellipsizes.
        titleParams.marginStart = height
        titleParams.marginEnd = height
        addView(titleView, titleParams)
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /**
     * 返回按钮点击
     */
    fun setOnLeftClickListener(listener: OnClickListener?) {
        leftView.setOnClickListener(listener)
    }
}
