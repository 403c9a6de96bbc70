/*
 * Turns one text chunk into speech. It derives an emotion and a pause-marked version of the chunk,
 * asks TTSManager for audio with the current voice type, and plays the file on the main thread.
 * After that, playback events move the loop forward. They clear mCurrentChunk and call
 * startSynthesis while mTtsSynthesisText holds text and mIsPaused is false.
 */
package com.priretec.funverse.manager

import com.priretec.funverse.util.SoundUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 处理合成文字片段
 */
suspend fun CoroutineScope.processSynthesisChunk(
    chunk: String
) {
    val emotion = TTSManager.analyzeEmotion(chunk)
    val autoPause = TTSManager.autoPause(chunk)
    val file = TTSManager.requestNewTts(TTSManager.mVoiceType, autoPause, emotion)
    // An empty path is handled as a failed request, so the chunk is dropped and synthesis moves on
    // rather than stalling.
    if (file.isNotEmpty()) {
        launch(Dispatchers.Main) {  // 播放操作切换主线程
            if (!TTSManager.mIsPaused) {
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
            // The second flag is true only when no text is queued and no chunk is still set.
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
            if (TTSManager.mTtsSynthesisText.isNotEmpty() && !TTSManager.mIsPaused) {
                TTSManager.startSynthesis()
            }
        }
    }
}
