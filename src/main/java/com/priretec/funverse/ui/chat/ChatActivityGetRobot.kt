/*
 * Hands the given robot bean straight to the optional callback. With a null callback, nothing
 * happens.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.AiRobotBean

/**
 *
 * 获取机器人信息
 */
class ChatActivityGetRobot(
    private val callback: ((AiRobotBean) -> Unit)?
) {

    suspend operator fun invoke(robot: AiRobotBean) {
        callback?.invoke(robot)
    }

}
