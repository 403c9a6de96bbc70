/*
 * Cuts a single-line text view down to the height of its drawn glyphs. onMeasure sizes the view
 * from the paint's text bounds plus padding, and onDraw moves the canvas up so the tops of the
 * glyphs sit on paddingTop. Both steps reuse one bounds rect and fall back to plain TextView
 * behavior for empty or multi-line text.
 */
package com.priretec.funverse.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 去掉字体上下留白的单行 TextView（倒计时里的冒号等需要和数字对齐的小字）
 *
 * 高度按文字的实际字形高度量，画的时候把字形顶部对到 paddingTop。多行文字按普通 TextView 处理。
 */
class NoPaddingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val textBounds = Rect()

    /**
     * Drops the font's extra spacing from the layout, so onDraw only has to remove the gap between
     * the ascent and the top of the glyphs.
     */
    init {
        includeFontPadding = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val content = text?.toString().orEmpty()
        if (content.isEmpty() || lineCount > 1) return
        paint.getTextBounds(content, 0, content.length, textBounds)
        // An exact height from the parent is kept; only wrap-content or at-most heights are
        // replaced.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) return
        // For example, glyph bounds 14 px tall with 2 px of padding above and below give 18 px,
        // raised to the minimum height if that is larger.
        val height = textBounds.height() + paddingTop + paddingBottom
        setMeasuredDimension(measuredWidth, maxOf(height, suggestedMinimumHeight))
    }

    override fun onDraw(canvas: Canvas) {
        val content = text?.toString().orEmpty()
        if (content.isEmpty() || lineCount > 1) {
            super.onDraw(canvas)
            return
        }
        paint.getTextBounds(content, 0, content.length, textBounds)
        // The layout puts the first baseline at paddingTop + ascent; moving by (ascent - top of the
        // glyphs) lets the glyphs start exactly at paddingTop.
        val layoutTop = layout?.getLineTop(0) ?: 0
        val baseline = layout?.getLineBaseline(0) ?: 0
        // Worked example: with the baseline 20 px below the line top and the glyph top 14 px above
        // the baseline (bounds.top = -14), shift is 6, so drawing 6 px higher puts the glyph top
        // on paddingTop.
        val shift = (baseline - layoutTop) + textBounds.top
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save()
        canvas.translate(0f, -shift.toFloat())
        super.onDraw(canvas)
        canvas.restore()
    }
}
