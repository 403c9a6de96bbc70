/*
 * Serializes a TtsRequestBean to JSON with fastjson, posts it through TTSManager.post and reads
 * the reply as a JSON object. Code 3000 means success: the base64 "data" field is decoded, written
 * to tempAudiCache as robotId_uniqueId.mp3, and its file URI string goes to onComplete. Any other
 * code, or an exception while parsing, decoding or writing, shows the raw reply in a toast, logs
 * it and reports false.
 */
package com.priretec.funverse.manager

import android.content.Context
import android.net.Uri
import com.alibaba.fastjson.JSON
import com.xy.common.ext.debugLog
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.TtsRequestBean
import com.priretec.funverse.util.FileUtil
import java.io.File
import org.json.JSONObject
import unnamed.ToastHelper

private suspend fun getMp3Step5(ttsRequest: TtsRequestBean, robot: AiRobotBean, uniqueId: String, context: Context, onComplete: (Boolean, String) -> Unit) {
    val tts = JSON.toJSONString(ttsRequest)
    val result = TTSManager.post(tts)
    debugLog("getMp3Result: $result", "TTSManager")
    try {
        val jsonObject = JSONObject(result)
        val status = jsonObject.getInt("code")
        // Only 3000 counts as success, and every other code takes the else branch.
        if (status == 3000) {
            val base64String = jsonObject.getString("data")
            val byteArray = FileUtil.decodeBase64ToBytes(base64String)
            val fileName = "${robot.id}_${uniqueId}.mp3"
            val targetFile = File("${context.filesDir}" + "/tempAudiCache", fileName)
            FileUtil.writeToFile(byteArray, targetFile.toString())
            val fileUri = Uri.fromFile(targetFile)
            val mp3Path = fileUri.toString()
            // This call sits inside the try, so an exception thrown by the callback is caught
            // below and onComplete then runs a second time with false.
            onComplete(true, mp3Path)
        } else {
            // On this path onComplete reports failure; the raw response is toasted and logged
            // as well.
            ToastHelper.i(result)
            debugLog("TTS request failed with code: $status, response: $result", "TTSManager")
            onComplete(false, "")
        }
    } catch (e: Exception) {
        // This also covers a reply that is not valid JSON and a missing "code" or "data" key,
        // since org.json throws JSONException for those.
        e.printStackTrace()
        ToastHelper.i(result)
        debugLog("Error parsing TTS response: $result", "TTSManager")
        onComplete(false, "")
    }
}
