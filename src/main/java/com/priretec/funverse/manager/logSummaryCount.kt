/*
 * Waits two seconds, then toasts the current summary count against the history total.
 */
package com.priretec.funverse.manager

import kotlinx.coroutines.delay

import unnamed.ToastHelper

private suspend fun logSummaryCount(
    currentSummaryCount: Int,
    historyCounts: Int,
) {
    delay(2000)
    ToastHelper.i("currentSummaryCount: $currentSummaryCount total: $historyCounts")
}
