/*
 * Wraps up a robot edit on the edit screen: it hides loading, reports task "2" complete when its
 * stored status is 0, shows a success toast, posts RefreshRobot and closes the screen.
 */
package com.priretec.funverse.ui.airobot

import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request
import unnamed.ToastHelper

internal fun EditRobotActivity.completeRobotEdit() {
    dismissLoading()
    val taskStatus = DataStoreManager.taskMap["2"]
    // If the task map has no entry for "2", no request is made.
    taskStatus?.let{
        if (it == 0){
            Request.completeTasks("2")
                .request {
                    LiveEventBus.get<Boolean>("taskCompleteAction").post(true)
                }
        }
    }
    ToastHelper.show("修改成功")
    LiveEventBus.get<Boolean>("RefreshRobot").post(true)
    finish()
}
