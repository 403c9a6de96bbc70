/*
 * Broadcasts true on the taskCompleteAction LiveEventBus channel to signal completion.
 */
package com.priretec.funverse.ui.chat

import com.jeremyliao.liveeventbus.LiveEventBus

internal object TaskCompleteNotifier {

    fun notifyComplete() {
        LiveEventBus.get<Boolean>("taskCompleteAction").post(true)
    }
}
