package com.github.fendavex

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.github.fendavex.system.EasyViewHelper

/**
 * Plain view that shows only its shape: a colour block, a dot or a divider with corners.
 */
open class EasyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), EasyViewHost {

    // The super constructor may call setBackgroundColor before this field is set, so the override
    // below checks it for null.
    private var helper: EasyViewHelper? = null

    override val easyHelper: EasyViewHelper
        get() = helper ?: EasyViewHelper(this).also { helper = it }

    init {
        val easy = easyHelper
        attrs?.let { easy.init(context, it) }
    }

    /**
     * 填充色，同 [setBackgroundColor]
     */
    fun setColor(color: Int) {
        easyHelper.setSolidColor(color)
    }

    /**
     * 设置形状的填充色（保留圆角和描边），不替换背景
     */
    override fun setBackgroundColor(color: Int) {
        val easy = helper
        if (easy == null) {
            super.setBackgroundColor(color)
        } else {
            easy.setSolidColor(color)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        easyHelper.onSizeChanged(w, h)
    }

    override fun draw(canvas: Canvas) {
        val easy = easyHelper
        easy.draw(canvas)
        val count = easy.clipContent(canvas)
        super.draw(canvas)
        canvas.restoreToCount(count)
        easy.drawStroke(canvas)
    }
}
