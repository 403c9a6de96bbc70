/*
 * Posts true on the "taskCompleteAction" LiveEventBus channel to signal a finished task.
 */
package com.priretec.funverse.ui.chat.adapter

import com.jeremyliao.liveeventbus.LiveEventBus

class TaskCompleteNotifier {
    fun notifyTaskComplete() {
        LiveEventBus.get<Boolean>("taskCompleteAction").post(true)
    }
}
