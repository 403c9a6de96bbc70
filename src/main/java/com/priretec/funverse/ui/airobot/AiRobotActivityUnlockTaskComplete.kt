package com.priretec.funverse.ui.airobot

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Broadcasts the task-complete event after unlocking.
 */
internal fun AiRobotActivity.notifyUnlockTaskComplete() {
    // Posts on every call, with no check for repeats.
    LiveEventBus.get<Boolean>("taskCompleteAction").post(true)
}
