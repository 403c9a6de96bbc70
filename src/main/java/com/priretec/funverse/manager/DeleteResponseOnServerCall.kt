/*
 * Passes the stored identifier to AiChatManager.deleteResponseOnServer each time it is invoked.
 */
package com.priretec.funverse.manager

internal class DeleteResponseOnServerCall(
    private val removed: String,
) {
    suspend operator fun invoke() {
        AiChatManager.deleteResponseOnServer(removed)
    }
}
