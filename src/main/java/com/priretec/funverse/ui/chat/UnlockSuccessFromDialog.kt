/*
 * Delegates straight to handleUnlockSuccess, the same handler unlockSuccessFromTimer calls.
 */
package com.priretec.funverse.ui.chat

fun ChatActivity.unlockSuccessFromDialog() {
    handleUnlockSuccess()
}
