package com.priretec.funverse.ui.airobot

/**
 * Unlock success path reached from a nested callback of the upload-and-unlock flow.
 */
internal fun AiRobotActivity.afterUploadUnlockNested() {
    // Same handling as afterUploadUnlock.
    handleUnlockSuccess()
}
