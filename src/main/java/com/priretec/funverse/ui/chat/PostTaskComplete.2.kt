package com.priretec.funverse.ui.chat

import com.jeremyliao.liveeventbus.LiveEventBus

fun postTaskComplete() {
    // Posts true on "taskCompleteAction", the same event onTimerFinished sends.
    LiveEventBus.get("taskCompleteAction").post(true)
}
