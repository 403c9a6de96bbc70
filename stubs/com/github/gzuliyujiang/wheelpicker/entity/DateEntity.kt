/*
 * Stand-in for the gzuliyujiang picker's date (com.github.gzuliyujiang.wheelpicker.entity
 * .DateEntity), which no package registry serves. Months count from 1.
 */
package com.github.gzuliyujiang.wheelpicker.entity

import java.io.Serializable
import java.util.Calendar

class DateEntity : Serializable {
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0

    /** Milliseconds of this date at 00:00 local time. */
    fun toTimeInMillis(): Long = Calendar.getInstance().apply {
        clear()
        set(year, month - 1, day)
    }.timeInMillis

    override fun toString(): String = "$year-$month-$day"

    companion object {
        @JvmStatic
        fun target(year: Int, month: Int, day: Int): DateEntity = DateEntity().apply {
            this.year = year
            this.month = month
            this.day = day
        }

        @JvmStatic
        fun target(calendar: Calendar): DateEntity =
            target(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))

        @JvmStatic
        fun today(): DateEntity = target(Calendar.getInstance())
    }
}
