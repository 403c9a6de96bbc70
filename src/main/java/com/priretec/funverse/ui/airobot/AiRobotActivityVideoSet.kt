/*
 * Ends a successful video set by hiding the loading indicator and showing a toast. It then posts
 * true on "RefreshRobot" and closes the activity.
 */
package com.priretec.funverse.ui.airobot

import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.ToastHelper

/**
 * Performs a full successful post-video-set cleanup.
 */
internal fun AiRobotActivity.onVideoSetSucceeded() {
    dismissLoading()
    ToastHelper.show("设置视频成功")
    LiveEventBus.get<Boolean>("RefreshRobot").post(true)
    finish()
}
