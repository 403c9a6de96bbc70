/*
 * In chat type "2", starts listening through AsrManager once speech playback has been idle for
 * over five seconds.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.manager.AsrManager
import com.priretec.funverse.util.ColorUtil

internal class TtsIdleCheck(private val activity: ChatActivity) : Runnable {

    override fun run() {
        if (activity.chatType == "2") {
            val now = System.currentTimeMillis()
            val last = activity.lastTtsPlayTime
            val idle = now - last
            // A last play time of 0 stops the checks. Otherwise the check reposts itself every
            // five seconds until idle time passes 5000 ms.
            if (last > 0 && idle > 5000) {
                activity.binding.q0.setTextColor(ColorUtil.parseColor("#80FFFFFF"))
                activity.binding.q0.text = "聆听中..."
                AsrManager.startEngine()
            } else if (last > 0) {
                activity.binding.root.postDelayed(this, 5000)
            }
        }
    }
}
