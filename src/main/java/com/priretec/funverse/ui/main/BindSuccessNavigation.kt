/*
 * After a successful bind, shows a success toast and opens the robot screen with the selected
 * robot's id and type 2.
 */
package com.priretec.funverse.ui.main

import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import unnamed.ToastHelper

suspend fun navigateAfterBind(activity: MainActivity) {
    ToastHelper.show("绑定成功")
    "/app/AiRobotActivity".withParams("id", activity.selectedRobotBean?.id).withParams("type", 2).navigation()
}
