/*
 * Shows a "bind succeeded" toast, then opens AiRobotActivity with the selected robot's id and type
 * 2.
 */
package com.priretec.funverse.ui.main

import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import unnamed.ToastHelper

private fun MainActivity.showBindSuccess() {
    ToastHelper.show("绑定成功")
    "/app/AiRobotActivity".withParams("id", selectedRobotBean?.id).withParams("type", 2).navigation()

}
