package com.priretec.funverse.ui.airobot

import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.ToastHelper

/**
 * Performs a full successful post-delete cleanup.
 */
internal fun AiRobotActivity.onDeleteSucceeded() {
    ToastHelper.show("删除成功")
    // Posted before finish so RefreshRobot observers update while this screen closes.
    LiveEventBus.get<Boolean>("RefreshRobot").post(true)
    finish()
}
