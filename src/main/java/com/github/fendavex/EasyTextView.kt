package com.github.fendavex

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.github.fendavex.system.EasyViewHelper

/**
 * TextView with a shape background: corners, solid or gradient fill, solid or gradient stroke.
 */
open class EasyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), EasyViewHost {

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
