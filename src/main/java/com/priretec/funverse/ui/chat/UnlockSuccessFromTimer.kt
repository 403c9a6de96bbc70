/*
 * Delegates straight to handleUnlockSuccess, the same handler unlockSuccessFromDialog calls.
 */
package com.priretec.funverse.ui.chat

fun ChatActivity.unlockSuccessFromTimer() {
    handleUnlockSuccess()
}
