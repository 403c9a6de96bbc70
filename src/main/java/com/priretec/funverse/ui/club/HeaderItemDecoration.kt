/*
 * Gives every item the same inset on all four sides, taken from the dp_2 dimension.
 */
package com.priretec.funverse.ui.club

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xmxyxl.funverse.R

class HeaderItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Two neighbouring items each add this margin, so the gap between them is twice its value.
        val margin = parent.context.resources.getDimensionPixelSize(R.dimen.dp_2)
        outRect.set(margin, margin, margin, margin)
    }
}
