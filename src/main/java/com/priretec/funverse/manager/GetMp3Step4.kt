/*
 * Calls TTSManager.requestDoubaoTts and forwards a non-empty result unchanged to onComplete as
 * success. An empty string reports false.
 */
package com.priretec.funverse.manager

import android.content.Context

/**
 * 豆包TTS
 */
private suspend fun getMp3Step4(
    context: Context, voiceKey: String, content: String,
    onComplete: (Boolean, String) -> Unit
) {
    val ttsResult: String = TTSManager.requestDoubaoTts(context, voiceKey, content)
    if (ttsResult.isNotEmpty()) {
        onComplete(true, ttsResult)
    } else {
        onComplete(false, "")
    }
}
