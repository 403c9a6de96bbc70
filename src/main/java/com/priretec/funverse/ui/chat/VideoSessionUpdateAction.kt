package com.priretec.funverse.ui.chat

import com.xy.xframework.extensions.format2
import com.priretec.funverse.bean.VideoSessionBean

/**
 * Apply a video session's remaining time to the UI and enable video chat.
 */
class VideoSessionUpdateAction(
    private val activity: ChatActivity
) {
    suspend operator fun invoke(bean: VideoSessionBean?) {
        activity.remainingTime = bean?.remainingTime

        // Only exactly 0 shows "0:59"; a null remainingTime is not 0 and goes through format2.
        activity.binding.tvCountDown.text = if (activity.remainingTime != 0) {
            "${activity.remainingTime.format2()}:59"
        } else {
            "0:59"
        }

        activity.canVideoChat = true
        // The countdown restarts at 60 on every update.
        activity.timeCount = 60
    }
}
