/*
 * Forwards a successful upload unlock to the activity's handleUnlockSuccess handler.
 */
package com.priretec.funverse.ui.chat

internal fun ChatActivity.performUploadUnlockSuccess() {
    handleUnlockSuccess()
}
