package com.priretec.funverse.ui.airobot

/**
 * Handles the unlock dialog success path that occurs after dialog completion.
 */
internal fun AiRobotActivity.afterUnlockDialog() {
    // Same handling as the upload unlock paths.
    handleUnlockSuccess()
}
