/*
 * Posts true to "taskCompleteAction"; doUnlock calls it after requesting completion of task "4".
 */
package com.priretec.funverse.ui.home

import com.jeremyliao.liveeventbus.LiveEventBus

fun postTaskCompleteAfterUnlock() {
    LiveEventBus.get<Boolean>("taskCompleteAction").post(true)
}
