/*
 * A vertical icon-over-label tab built in code. loadImage is the one place that applies state: the
 * text, the icon, the label color and the selected flag all come from one MainTabBean and the
 * selection boolean. isDarkTheme, set on its own, only changes which URL is picked.
 */
package com.priretec.funverse.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.MainTabBean

/**
 * 主页面底部Tab：图标在上、名称在下。
 *
 * 图标优先用服务端配置的图片地址（chooseImg / unChooseImg，深色主题用 *Dark），没有时用本地资源
 * （chooseImgId / unChooseImgId）；名称颜色取 chooseColorId / unChooseColorId。
 */
class TabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView = ImageView(context)
    private val nameView = TextView(context)
    private var isDarkTheme = false

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // A 24 dp square icon, converted with the rounding helper at the bottom of the class.
        val size = dp(24)
        addView(iconView, LayoutParams(size, size))
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        nameView.gravity = Gravity.CENTER
        addView(nameView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(2)
        })
    }

    /**
     * 深色主题时使用 *Dark 的图标地址；下一次 [loadImage] 生效。
     */
    fun setTheme(isDark: Boolean) {
        isDarkTheme = isDark
    }

    /**
     * 按选中状态显示图标、名称和颜色。
     */
    fun loadImage(isSelector: Boolean, item: MainTabBean) {
        nameView.text = item.name
        // The dark URL is used only when the theme is dark and that URL is non-empty. Otherwise
        // the normal URL is used, and it may itself be empty.
        val url = if (isSelector) {
            if (isDarkTheme && !item.chooseImgDark.isNullOrEmpty()) item.chooseImgDark else item.chooseImg
        } else {
            if (isDarkTheme && !item.unChooseImgDark.isNullOrEmpty()) item.unChooseImgDark else item.unChooseImg
        }
        val resId = if (isSelector) item.chooseImgId else item.unChooseImgId
        // A remote URL takes precedence over the local drawable. With neither, the icon keeps
        // whatever it showed before.
        if (!url.isNullOrEmpty()) {
            iconView.loadImage(url)
        } else if (resId != null) {
            iconView.setImageResource(resId)
        }
        val colorId = if (isSelector) item.chooseColorId else item.unChooseColorId
        // A missing color id likewise leaves the previous label color in place.
        colorId?.let { nameView.setTextColor(ContextCompat.getColor(context, it)) }
        // Sets the selected state on the whole tab; ViewGroup passes it to the children, so
        // state-list drawables switch along with the icon.
        isSelected = isSelector
    }

    /**
     * 再次点击当前Tab时的刷新动画：图标转一圈。
     */
    fun playRefreshAnimation(item: MainTabBean?) {
        // The item is only checked for null; a null item skips the animation.
        item ?: return
        val animation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply { duration = 600 }
        // Turns the icon one full revolution about its own center over 600 ms. As a view
        // animation, it leaves the view's actual rotation unchanged.
        iconView.startAnimation(animation)
    }

    /**
     * Rounds to the nearest pixel: at density 2.625, 2 dp is 5.25 + 0.5 = 5.75, which truncates to
     * 5.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
}
