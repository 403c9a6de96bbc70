/*
 * Posts true on the "taskCompleteAction" LiveEventBus channel on every call, whatever the event
 * argument holds.
 */
package com.priretec.funverse.ui.chat

import com.jeremyliao.liveeventbus.LiveEventBus

class ChatActivityHandleSingleReplyPost3 {

    suspend operator fun invoke(event: Any?) {

        LiveEventBus
            .get<Any>("taskCompleteAction")
            .post(true)

    }

}
