/*
 * Copies a video session's remaining time onto ChatActivity, shows the countdown, enables video
 * chat and sets timeCount to 60.
 */
package com.priretec.funverse.ui.chat

import com.xy.xframework.extensions.format2
import com.priretec.funverse.bean.VideoSessionBean

suspend fun ChatActivity.applyVideoSession(bean: VideoSessionBean?) {
    remainingTime = bean?.remainingTime
    binding.tvCountDown.text =
        if (remainingTime == 0) "0:59"
        else "${remainingTime.format2()}:59"
    canVideoChat = true
    timeCount = 60
}
