package com.priretec.funverse.ui.airobot

import unnamed.ToastHelper

/**
 * Shows the standard modify-success toast.
 */
internal fun AiRobotActivity.onModifySuccess() {
    // Shows a toast only; unlike delete, posts no RefreshRobot event.
    ToastHelper.show("修改成功！")
}
