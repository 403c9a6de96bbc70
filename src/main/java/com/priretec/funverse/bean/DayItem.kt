/*
 * One day entry with a nullable date and flags; only isSigned can change after construction.
 */
package com.priretec.funverse.bean

import java.time.LocalDate

data class DayItem(
    val date: LocalDate?,
    val isCurrentMonth: Boolean,
    val isLimit: Boolean,
    val isToday: Boolean,
    val isFuture: Boolean,
    val isReward: SignRewardBean?,
    var isSigned: Boolean = false
)
