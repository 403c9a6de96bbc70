/*
 * Calls AiChatManager.checkAndGenerateSummary, handing it the caller's coroutine scope.
 */
package com.priretec.funverse.manager

import kotlinx.coroutines.CoroutineScope

private suspend fun runSummaryCheck(scope: CoroutineScope) {
    AiChatManager.checkAndGenerateSummary(scope)
}
