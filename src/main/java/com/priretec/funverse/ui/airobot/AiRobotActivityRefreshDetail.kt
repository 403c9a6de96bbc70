package com.priretec.funverse.ui.airobot

/**
 * Reloads the robot detail.
 */
internal fun AiRobotActivity.reloadDetail() {
    // Only calls getRobotDetail.
    getRobotDetail()
}
