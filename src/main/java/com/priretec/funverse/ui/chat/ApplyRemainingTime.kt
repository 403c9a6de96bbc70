/*
 * Stores a video session's remaining time, writes it to the countdown label with a ":59" suffix,
 * then enables video chat and sets timeCount to 60.
 */
package com.priretec.funverse.ui.chat

import com.xy.xframework.extensions.format2
import com.priretec.funverse.bean.VideoSessionBean

suspend fun ChatActivity.applyRemainingTime(data: VideoSessionBean?) {
    remainingTime = data?.remainingTime
    // Zero shows "0:59"; null and other values go through format2.
    binding.tvCountDown.text = if (remainingTime == 0) {
        "0:59"
    } else {
        "${remainingTime.format2()}:59"
    }
    canVideoChat = true
    timeCount = 60
}
