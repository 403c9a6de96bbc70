/*
 * Gives every position the same span from the total count: 6 for one item, 3 each for two, 2 each
 * for three or more.
 */
package com.priretec.funverse.ui.club.adapter

import androidx.recyclerview.widget.GridLayoutManager

/**
 * 网格条目的 Span 宽度策略。
 * @param totalCount 条目总数，用于决定每个条目所占的 span。
 */
class TotalCountSpanSizeLookup(val totalCount: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (totalCount == 1) {
            6
        } else if (totalCount == 2) {
            3
        } else {
            2
        }
    }
}
