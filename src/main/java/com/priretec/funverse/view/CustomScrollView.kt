/*
 * A NestedScrollView that passes each scroll change to an optional lambda, giving itself with the
 * new and previous offsets.
 */
package com.priretec.funverse.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class CustomScrollView : NestedScrollView {
    var onScrollChangedListener: ((
        NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        previousScrollX: Int,
        previousScrollY: Int
    ) -> Unit)? =
        null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context) : super(context)

    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The listener runs after the base handling; the override is made public.
        onScrollChangedListener?.invoke(this, l, t, oldl, oldt)
    }
}
