/*
 * Stand-in for the gzuliyujiang date picker layout
 * (com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout), which no package registry serves:
 * three WheelViews (year, month, day) side by side, kept inside the range given to setRange.
 */
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import java.util.Calendar

/**
 * This stub has only three bare wheels, while the library's layout also has year, month and day
 * label views, a date mode and a date-selected listener.
 */
class DateWheelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val yearWheel = WheelView(context)
    private val monthWheel = WheelView(context)
    private val dayWheel = WheelView(context)

    private var start: DateEntity = DateEntity.target(1970, 1, 1)
    private var end: DateEntity = DateEntity.today()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        listOf(yearWheel, monthWheel, dayWheel).forEach {
            addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        yearWheel.setOnWheelChangedListener(onSelected { refillMonths(); refillDays() })
        monthWheel.setOnWheelChangedListener(onSelected { refillDays() })
        refill(DateEntity.today())
    }

    /** The selected year. */
    val selectedYear: Int
        get() = yearWheel.getCurrentItem<Int>() ?: start.year

    /** The selected month, 1 to 12. */
    val selectedMonth: Int
        get() = monthWheel.getCurrentItem<Int>() ?: start.month

    /** The selected day of the month. */
    val selectedDay: Int
        get() = dayWheel.getCurrentItem<Int>() ?: start.day

    /**
     * Limits the wheels to [startValue]..[endValue] and selects [defaultValue] (clamped into the
     * range). The start and end are swapped when given in reverse.
     */
    fun setRange(startValue: DateEntity, endValue: DateEntity, defaultValue: DateEntity? = null) {
        // A reversed range is swapped here, whereas the library's setRange throws
        // IllegalArgumentException when the end date is before the start.
        if (startValue.toTimeInMillis() <= endValue.toTimeInMillis()) {
            start = startValue
            end = endValue
        } else {
            start = endValue
            end = startValue
        }
        refill(defaultValue ?: start)
    }

    private fun refill(selected: DateEntity) {
        val millis = selected.toTimeInMillis().coerceIn(start.toTimeInMillis(), end.toTimeInMillis())
        val target = DateEntity.target(Calendar.getInstance().apply { timeInMillis = millis })
        yearWheel.setData((start.year..end.year).toList())
        yearWheel.setDefaultValue(target.year)
        refillMonths()
        monthWheel.setDefaultValue(target.month)
        refillDays()
        dayWheel.setDefaultValue(target.day)
    }

    private fun refillMonths() {
        val year = selectedYear
        val keep = monthWheel.getCurrentItem<Int>()
        val from = if (year == start.year) start.month else 1
        val to = if (year == end.year) end.month else 12
        monthWheel.setData((from..to).toList())
        if (keep != null) monthWheel.setDefaultValue(keep.coerceIn(from, to))
    }

    private fun refillDays() {
        val year = selectedYear
        val month = selectedMonth
        val keep = dayWheel.getCurrentItem<Int>()
        val last = Calendar.getInstance().apply {
            clear()
            set(year, month - 1, 1)
        }.getActualMaximum(Calendar.DAY_OF_MONTH)
        val from = if (year == start.year && month == start.month) start.day else 1
        val to = if (year == end.year && month == end.month) minOf(end.day, last) else last
        dayWheel.setData((from..to).toList())
        if (keep != null) dayWheel.setDefaultValue(keep.coerceIn(from, to))
    }

    private fun onSelected(block: () -> Unit) = object : OnWheelChangedListener {
        override fun onWheelScrolled(view: WheelView?, offset: Int) {}
        override fun onWheelSelected(view: WheelView?, position: Int) = block()
        override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {}
        override fun onWheelLoopFinished(view: WheelView?) {}
    }
}
