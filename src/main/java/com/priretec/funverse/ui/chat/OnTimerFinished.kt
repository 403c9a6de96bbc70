/*
 * Once the timer ends, resets DataStoreManager.chatTime to 600000 and posts true on the
 * taskCompleteAction bus.
 */
package com.priretec.funverse.ui.chat

import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.manager.DataStoreManager

fun onTimerFinished() {
    DataStoreManager.chatTime = 600000L
    LiveEventBus.get<Boolean>("taskCompleteAction").post(true)
}
