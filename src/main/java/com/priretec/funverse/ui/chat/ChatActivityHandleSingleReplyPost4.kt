/*
 * Each call posts true to LiveEventBus under "taskCompleteAction", whatever value the event
 * parameter carries.
 */
package com.priretec.funverse.ui.chat

import com.jeremyliao.liveeventbus.LiveEventBus

class ChatActivityHandleSingleReplyPost4 {

    suspend operator fun invoke(event:Any?) {

        LiveEventBus
            .get<Any>("taskCompleteAction")
            .post(true)

    }

}
