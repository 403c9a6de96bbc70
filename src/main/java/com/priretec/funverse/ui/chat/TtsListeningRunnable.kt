/*
 * For chatType "2" only, checks time since the last TTS playback: after more than 5 seconds it
 * shows the listening text and starts ASR, otherwise it reposts itself after 5 seconds.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.manager.AsrManager
import com.priretec.funverse.util.ColorUtil

/**
 * TTS 播放空闲轮询任务
 * - 连续 5 秒未收到新 TTS：重置气泡文案为"聆听中..."，开启麦克风。
 * - 否则（已有过 TTS 播放时）5 秒后再检测一次。
 */
class TtsListeningRunnable(private val activity: ChatActivity) : Runnable {
    override fun run() {
        if (activity.chatType == "2") {
            val diff = System.currentTimeMillis() - activity.lastTtsPlayTime
            // A lastTtsPlayTime of 0 or less ends polling without reposting.
            if (activity.lastTtsPlayTime > 0 && diff > 5000) {
                activity.binding.q0.setTextColor(ColorUtil.parseColor("#80FFFFFF"))
                activity.binding.q0.text = "聆听中..."
                AsrManager.startEngine()
            } else if (activity.lastTtsPlayTime > 0) {
                activity.binding.root.postDelayed(this, 5000)
            }
        }
    }
}
