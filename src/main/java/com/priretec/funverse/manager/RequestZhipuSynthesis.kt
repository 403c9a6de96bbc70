/*
 * Synthesizes one chunk through requestZhipuTts with the current voice type and plays the result
 * on the main thread if playback is not paused. Both an empty result and the state 2 event clear
 * mCurrentChunk and call startSynthesis again, so the remaining text keeps being spoken chunk by
 * chunk.
 */
package com.priretec.funverse.manager

import com.priretec.funverse.util.SoundUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 请求智谱合成
 * @param chunk String
 */
suspend fun CoroutineScope.requestZhipuSynthesis(chunk: String) {
    val file = TTSManager.requestZhipuTts(TTSManager.mVoiceType, chunk)
    if (file.isNotEmpty()) {
        launch(Dispatchers.Main) {  // 播放操作切换主线程
            if (!TTSManager.mIsPaused) {
                // The playback handler is passed in as a function reference and receives integer
                // states.
                SoundUtil.playMedia(file, ::handlePlaybackEvent)
            }
        }
    } else {
        TTSManager.mCurrentChunk = null
        if (TTSManager.mTtsSynthesisText.isNotEmpty() && !TTSManager.mIsPaused) {
            TTSManager.startSynthesis()
        }
    }
}

/**
 * 处理 播放事件回调
 * @param state Int
 */
private fun handlePlaybackEvent(state: Int) {
    when (state) {
        1 -> {
            TTSManager.ttsCallback?.invoke(
                true,
                TTSManager.mTtsSynthesisText.isEmpty() &&
                        TTSManager.mCurrentChunk == null
            )
        }

        2 -> {
            TTSManager.mCurrentChunk = null
            TTSManager.ttsCallback?.invoke(
                false,
                TTSManager.mTtsSynthesisText.isEmpty()
            )
            // The chain continues only while text remains and pause is off, otherwise it stops
            // here.
            if (TTSManager.mTtsSynthesisText.isNotEmpty() && !TTSManager.mIsPaused) {
                TTSManager.startSynthesis()
            }
        }
    }
}
