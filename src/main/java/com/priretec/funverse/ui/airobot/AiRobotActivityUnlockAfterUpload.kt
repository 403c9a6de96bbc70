package com.priretec.funverse.ui.airobot

/**
 * Handles the unlock success path that occurs after an upload.
 */
internal fun AiRobotActivity.afterUploadUnlock() {
    // Same handling as the other unlock entry points.
    handleUnlockSuccess()
}
