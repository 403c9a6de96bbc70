/*
 * An empty-state view that inflates its layout and fills the message and picture from XML
 * attributes. The two shorter constructors pass through to the three-argument one, which does all
 * the work.
 */
package com.priretec.funverse.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.xmxyxl.funverse.R
import com.xmxyxl.funverse.R.styleable
import com.priretec.funverse.databinding.ViewEmptyBinding

/**
 * 无内容View
 */
class EmptyView : ConstraintLayout {
    var binding: ViewEmptyBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_empty,
            this,
            true
        )

        // 获取文字和图片资源
        val typedArray = context.obtainStyledAttributes(
            attrs,
            styleable.EmptyView,
            defStyle, 0
        )
        // Indices are positions in the EmptyView styleable array. An unset text attribute gives
        // null, which leaves the label empty.
        val text = typedArray.getString(1)
        binding.tvEmpty.text = text

        // Without the attribute, the default empty_icon drawable is used.
        val drawable = typedArray.getResourceId(0, R.drawable.empty_icon)
        binding.ivEmpty.setImageResource(drawable)
        // The TypedArray must be recycled after use and not read again.
        typedArray.recycle()
    }

    fun setTitle(title: String) {
        binding.tvEmpty.text = title
    }
}
