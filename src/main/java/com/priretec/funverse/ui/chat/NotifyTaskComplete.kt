/*
 * Posts true on the taskCompleteAction LiveEventBus channel to signal task completion.
 */
package com.priretec.funverse.ui.chat

import com.jeremyliao.liveeventbus.LiveEventBus

suspend fun notifyTaskComplete() {
    LiveEventBus.get<Boolean>("taskCompleteAction").post(true)
}
