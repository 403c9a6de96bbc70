/*
 * Finishes an unlock in ChatActivity by running its unlock-success handler.
 */
package com.priretec.funverse.ui.chat

suspend fun ChatActivity.completeUnlock() {
    handleUnlockSuccess()
}
