/*
 * Sets the stored chat time to 600,000 before posting the same taskCompleteAction event.
 */
package com.priretec.funverse.ui.chat

import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.manager.DataStoreManager

suspend fun notifyTimerFinished() {
    DataStoreManager.chatTime = 600_000L
    LiveEventBus.get<Boolean>("taskCompleteAction").post(true)
}
