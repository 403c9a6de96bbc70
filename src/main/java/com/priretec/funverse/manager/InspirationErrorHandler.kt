/*
 * Logs the failure message of an inspiration request, then answers the optional callback with an
 * empty list.
 */
package com.priretec.funverse.manager

import com.xy.common.ext.debugLog
import com.priretec.funverse.ext.withContextMain
import kotlinx.coroutines.CoroutineScope

internal class InspirationErrorHandler(
    private val callback: ((List<String>) -> Unit)?,
) {

    suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
        debugLog(
            "requestInspiration error: ${e.message}",
            "AiChatManager"
        )
        // The callback runs inside scope.withContextMain rather than directly on the calling
        // context.
        scope.withContextMain {
            callback?.invoke(emptyList())
        }
    }

}
