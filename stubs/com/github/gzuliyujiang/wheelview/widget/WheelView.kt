/*
 * Stand-in for the gzuliyujiang WheelView (com.github.gzuliyujiang.wheelview.widget.WheelView),
 * which no package registry serves: a small working wheel built on the platform NumberPicker. It
 * shows the items of setData as text and reports changes through OnWheelChangedListener. Only the
 * members that the app calls are here.
 */
package com.github.gzuliyujiang.wheelview.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener

open class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    private var data: List<*> = emptyList<Any>()
    private var listener: OnWheelChangedListener? = null

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        wrapSelectorWheel = false
        setOnValueChangedListener { _, oldVal, newVal ->
            val l = listener ?: return@setOnValueChangedListener
            l.onWheelScrolled(this, newVal - oldVal)
            if ((oldVal == maxValue && newVal == minValue) || (oldVal == minValue && newVal == maxValue)) {
                if (data.size > 2) l.onWheelLoopFinished(this)
            }
            l.onWheelSelected(this, newVal)
        }
        setOnScrollListener { _, scrollState ->
            listener?.onWheelScrollStateChanged(this, scrollState)
        }
    }

    /** Shows [data]'s items as text and selects the first. */
    open fun setData(data: List<*>?) {
        val items = data ?: emptyList<Any>()
        this.data = items
        // The displayed values must match the range, so they are cleared before the range changes.
        displayedValues = null
        minValue = 0
        maxValue = (items.size - 1).coerceAtLeast(0)
        displayedValues = if (items.isEmpty()) null else items.map { it?.toString() ?: "" }.toTypedArray()
        value = 0
    }

    /** Selects the first item equal to [value] (or with the same text); no change when none is. */
    open fun setDefaultValue(value: Any?) {
        val index = data.indexOfFirst { it == value || it?.toString() == value?.toString() }
        if (index >= 0) this.value = index
    }

    /** Selects the item at [position] when it is in range. */
    open fun setDefaultPosition(position: Int) {
        if (position in data.indices) value = position
    }

    open fun setOnWheelChangedListener(listener: OnWheelChangedListener?) {
        this.listener = listener
    }

    /** The selected item's position in the data. */
    val currentPosition: Int
        get() = value

    /** The selected item, or null when the wheel has no data. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getCurrentItem(): T? = data.getOrNull(value) as T?
}
