/*
 * Turns text into a local audio file: emotion and pause settings are derived from the content,
 * TTSManager.requestNewTts is called with the voice key, and a non-empty response is downloaded
 * into the app's tempAudiCache folder. onComplete receives either true with a file URI string or
 * false with an empty string.
 */
package com.priretec.funverse.manager

import android.content.Context
import android.net.Uri
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.util.FileUtil
import java.io.File

private suspend fun getMp3Step2(content: String, voiceKey: String, robot: AiRobotBean, uniqueId: String, context: Context, onComplete: (Boolean, String) -> Unit) {
    val emotion = TTSManager.analyzeEmotion(content)
    val autoPause = TTSManager.autoPause(content)
    val response = TTSManager.requestNewTts(voiceKey, autoPause, emotion)
    if (response.isNotEmpty()) {
        // The name joins robot id and uniqueId, e.g. id 7 and uniqueId "a1" give 7_a1.wav, so the
        // same pair always maps to the same path.
        val fileName = "${robot.id}_${uniqueId}.wav"
        val targetFile = File("${context.filesDir}" + "/tempAudiCache", fileName)
        val downloadSuccess = FileUtil.downFileWithStatus(context, response, targetFile)
        if (downloadSuccess) {
            val fileUri = Uri.fromFile(targetFile)
            val mp3Path = fileUri.toString()
            onComplete(true, mp3Path)
        } else {
            onComplete(false, "")
        }
    } else {
        onComplete(false, "")
    }
}
