/*
 * After a robot is unlocked, reports task "4" as completed when its stored status is 0, shows a
 * success toast and reloads the robot details.
 */
package com.priretec.funverse.ui.airobot

import android.view.View

import com.priretec.funverse.databinding.ActivityAiRobotBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request

import unnamed.ToastHelper

/**
 * 描述：解锁机器人成功后的处理
 */
internal fun AiRobotActivity.unlockRobotStep() {
    // A missing key gives null, which is not 0, so no completion report is sent.
    val taskMap = DataStoreManager.taskMap["4"]

    // 任务 "4" 尚未完成时上报完成
    if (taskMap == 0) {
        Request.completeTasks("4").request {
        }
    }

    ToastHelper.show("解锁成功")
    binding.j.visibility = View.GONE
    getRobotDetail()
}
