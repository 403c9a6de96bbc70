/*
 * Asks requestDoubaoTts for audio of one chunk, passing the application instance and the current
 * voice type. Unless paused, it plays the file on the main thread. A file-private handler, which
 * is visible only inside this file, reports playback states through ttsCallback. On state 2 it
 * restarts synthesis for any remaining text.
 */
package com.priretec.funverse.manager

import com.priretec.funverse.MyApplication
import com.priretec.funverse.util.SoundUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 请求合成
 * @param chunk String
 */
fun CoroutineScope.requestDoubaoSynthesis(chunk: String) {
    val file = TTSManager.requestDoubaoTts(MyApplication.instance, TTSManager.mVoiceType, chunk)
    // With no file, mCurrentChunk is cleared so the next startSynthesis call can take new text.
    if (file.isNotEmpty()) {
        launch(Dispatchers.Main) {  // 播放操作切换主线程
            // Pause is checked again because it may change while the launch waits for the main
            // thread.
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
            TTSManager.ttsCallback?.invoke(
                true,
                TTSManager.mTtsSynthesisText.isEmpty() &&
                        TTSManager.mCurrentChunk == null
            )
        }

        2 -> {
            // Cleared first so that both the state 1 flag and later chunks see nothing in flight.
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
