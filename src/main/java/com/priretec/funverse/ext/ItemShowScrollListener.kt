/*
 * Listens to RecyclerView scrolling and runs itemVisible each time scrolling settles to idle,
 * passing each newly shown ListShowItem on to the callback.
 */
package com.priretec.funverse.ext

import androidx.recyclerview.widget.RecyclerView

import com.xy.common.ext.debugLog
import com.priretec.funverse.bean.ListShowItem

/**
 * 列表停止滚动时检查可见的列表项
 */
class ItemShowScrollListener(val callback: (ListShowItem) -> Unit) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        "newState = $newState".debugLog("listItemShow")
        // Dragging and settling states are ignored, so items are checked only after movement
        // stops.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                recyclerView.itemVisible { item ->
                    callback.invoke(item)
                }
            }
            else -> {}
        }
    }
}
