/*
 * Unlock path used from the dialog; it runs the same success handler as completeUnlock.
 */
package com.priretec.funverse.ui.chat

suspend fun ChatActivity.completeUnlockFromDialog() {
    handleUnlockSuccess()
}
