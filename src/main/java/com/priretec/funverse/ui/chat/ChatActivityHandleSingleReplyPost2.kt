/*
 * Posts true on the LiveEventBus channel "taskCompleteAction" each time it is invoked, whatever
 * event is passed.
 */
package com.priretec.funverse.ui.chat

import com.jeremyliao.liveeventbus.LiveEventBus

class ChatActivityHandleSingleReplyPost2 {

    suspend operator fun invoke(event:Any?) {

        LiveEventBus
            .get<Any>("taskCompleteAction")
            .post(true)

    }

}
