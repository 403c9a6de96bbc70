/*
 * Display strings for one record row, plus isIncrease, which RecordAdapter uses to color the
 * amount.
 */
package com.priretec.funverse.ui.mine

data class RecordItem(val title: String, val date: String, val amount: String, val isIncrease: Boolean)
