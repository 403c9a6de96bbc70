/*
 * The span size depends only on how many media items there are, not on the item's position.
 */
package com.priretec.funverse.ui.club

import androidx.recyclerview.widget.GridLayoutManager
import com.priretec.funverse.bean.MomentBean

class HeaderSpanSizeLookup(private val medias: List<MomentBean.MomentMedia>) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when {
            // One media item takes 6 spans, two take 3 each, and three or more take 2 each.
            medias.size == 1 -> 6
            medias.size == 2 -> 3
            else -> 2
        }
    }
}
