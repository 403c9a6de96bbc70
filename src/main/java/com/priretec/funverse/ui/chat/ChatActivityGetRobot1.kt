/*
 * Forwards the robot bean, which may be null, to the optional callback; nothing happens when the
 * callback is null.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.AiRobotBean

// getRobot 中的挂起 lambda
internal class ChatActivityGetRobot1(private val callback: ((AiRobotBean?) -> Unit)?) : suspend (AiRobotBean?) -> Unit {
    override suspend fun invoke(aiRobotBean: AiRobotBean?) {
        callback?.invoke(aiRobotBean)

    }
}
