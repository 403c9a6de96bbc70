/*
 * Builds a multipart form holding the prompt and the template id, adds an image part when a file
 * is given, and posts the form to the API service to create a robot image.
 */
package com.priretec.funverse.network

import com.xy.common.ext.debugLog
import com.priretec.funverse.manager.NetServiceManager

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun createRobotImg(file: File?, templateId: String, prompt: String): MBResponse<Any> {
    debugLog("file = ${file?.absolutePath}, templateId = $templateId,prompt = $prompt","createRobotImg")
    val requestBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("prompt", prompt)
        .addFormDataPart("type_template_id", templateId)
    // With a null file, the form carries only the two text parts.
    if (file != null) {
        requestBody.addFormDataPart(
            "avatar_file",
            file.name,
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
    }
    return NetServiceManager.apiService.createRobotImg(requestBody.build())
}
