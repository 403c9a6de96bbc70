/*
 * Requests speech from TTSManager.requestZhipuTts and passes the result string unchanged to
 * onComplete. A non-empty result means success and an empty one means failure, and each step is
 * logged.
 */
package com.priretec.funverse.manager

import com.xy.common.ext.debugLog

/**
 * 智谱TTS
 */
private suspend fun getMp3Step3(voiceKey: String, content: String, onComplete: (Boolean, String) -> Unit) {
    debugLog("requestZhipuTts start, voiceKey=$voiceKey, content=$content", "TTSManager")
    val ttsResult = TTSManager.requestZhipuTts(voiceKey, content)
    debugLog("requestZhipuTts result: $ttsResult", "TTSManager")
    // Unlike the file-writing steps, success here hands back whatever string the request returned.
    if (ttsResult.isNotEmpty()) {
        onComplete(true, ttsResult)
    } else {
        debugLog("requestZhipuTts failed, voiceKey=$voiceKey", "TTSManager")
        onComplete(false, "")
    }
}
