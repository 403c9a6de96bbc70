/*
 * Stand-in for the gzuliyujiang WheelView listener
 * (com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener), which no package registry
 * serves.
 */
package com.github.gzuliyujiang.wheelview.contract

import com.github.gzuliyujiang.wheelview.widget.WheelView

interface OnWheelChangedListener {
    /** The wheel moved by [offset] items. */
    fun onWheelScrolled(view: WheelView?, offset: Int)

    /** The item at [position] of the data is now selected. */
    fun onWheelSelected(view: WheelView?, position: Int)

    /** The scroll state changed: 0 idle, 1 dragging, 2 flinging. */
    fun onWheelScrollStateChanged(view: WheelView?, state: Int)

    /** The wheel wrapped around from its last item to its first, or back. */
    fun onWheelLoopFinished(view: WheelView?)
}
