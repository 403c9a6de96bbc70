/*
 * Posts true to the "taskCompleteAction" LiveEventBus channel for its observers.
 */
package com.priretec.funverse.ui.home

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Private, so it can be called only from this file.
 */
private fun postTaskComplete() {
    LiveEventBus.get<Boolean>("taskCompleteAction").post(true)
}
