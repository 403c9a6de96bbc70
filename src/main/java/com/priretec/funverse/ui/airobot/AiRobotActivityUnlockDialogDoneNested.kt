package com.priretec.funverse.ui.airobot

/**
 * Unlock success path reached from a nested callback of the unlock dialog.
 */
internal fun AiRobotActivity.afterUnlockDialogNested() {
    // Same handling as afterUnlockDialog.
    handleUnlockSuccess()
}
