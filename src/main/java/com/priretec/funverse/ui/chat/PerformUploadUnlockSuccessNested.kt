/*
 * Delegates straight to handleUnlockSuccess, as performUploadUnlockSuccess does.
 */
package com.priretec.funverse.ui.chat

internal fun ChatActivity.performUploadUnlockSuccessNested() {
    handleUnlockSuccess()
}
