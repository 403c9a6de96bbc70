/*
 * Imitates a medium font weight by drawing text with FILL_AND_STROKE, using a thin stroke width
 * read from the MediumBoldTextView styleable and defaulting to 0.9.
 */
package com.priretec.funverse.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import com.xmxyxl.funverse.R

class MediumBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    var strokeWidth = 0.9f

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MediumBoldTextView, defStyleAttr, 0)
        // first attribute of the MediumBoldTextView styleable: stroke width
        strokeWidth = ta.getFloat(0, 0.9f)
        ta.recycle()
    }
    override fun onDraw(canvas: Canvas) {
        // Applied on every draw, before super draws the text. Changing strokeWidth calls no
        // invalidate, so it shows at the next redraw.
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.FILL_AND_STROKE

        super.onDraw(canvas)
    }
}
