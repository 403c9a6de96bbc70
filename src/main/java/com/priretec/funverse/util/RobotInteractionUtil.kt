/*
 * Toggles whether a robot is collected. It reads the bean's collect record, sends either the
 * collect or the cancel-collect request, and passes the new state and count to onUpdateUI. A new
 * collect also completes task "1" when the task map holds 0 for it, and then posts
 * taskCompleteAction. The bean itself is never changed here, so the caller must update it or the
 * next click will use the old state.
 */
package com.priretec.funverse.util

import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request
import unnamed.ToastHelper

object RobotInteractionUtil {

    fun handleLikeClick(
        robotBean: AiRobotBean?,
        viewModel: MBBaseViewModel? = null,
        onUpdateUI: (isLiked: Boolean, collectNum: String) -> Unit
    ) {
        robotBean ?: return

        val isLiked = !robotBean.user_digital_people_collect.isNullOrEmpty()
        // A missing or non-numeric count is treated as 0, so collecting from "abc" reports "1".
        val currentNum = robotBean.collect_num?.toIntOrNull() ?: 0

        if (!isLiked) {

            if (DataStoreManager.taskMap["1"] == 0) {
                // This request is sent apart from the collect request and does not wait for it.
                Request.completeTasks("1").request {
                    LiveEventBus.get<Boolean>("taskCompleteAction").post(true)
                }
            }

            Request.collectRobot(robotBean.id.toString()).request(viewModel) {
                val newNum = (currentNum + 1).toString()
                onUpdateUI(true, newNum)
                ToastHelper.i("收藏成功")
            }
        } else {

            Request.cancelCollectRobot(robotBean.id.toString()).request(viewModel) {
                // The count is the old value minus one, e.g. "5" becomes "4".
                val newNum = (currentNum - 1).toString()
                onUpdateUI(false, newNum)
                ToastHelper.i("取消收藏")
            }
        }
    }
}
