/*
 * Suspends for two seconds without blocking the thread, then reloads the robot images. It must be
 * called from a coroutine.
 */
package com.priretec.funverse.ui.airobot

import kotlinx.coroutines.delay

internal suspend fun CreateRobotActivity.refreshRobotImgLater() {
    delay(2000)
    getRobotImg()
}
