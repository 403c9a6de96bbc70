/*
 * Sizes every position alike from the item count alone: one item spans 6, two take 3 each, more
 * take 2.
 */
package com.priretec.funverse.ui.club.adapter

import androidx.recyclerview.widget.GridLayoutManager

/**
 * 按总数决定每项占用的 span 数。
 */
class ClubRecommendSpanSizeLookup(private val totalCount: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        when (totalCount) {
            1 -> 6
            2 -> 3
            else -> 2
        }
}
