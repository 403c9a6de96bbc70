/*
 * Uploads a chat history file as a multipart form together with the current user id from
 * UserManager. The user_id part is always added, but the file part only when a file is given, so
 * passing null sends just the user id.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager
import com.priretec.funverse.manager.UserManager

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 上传聊天记录文件
 *
 * @param file 聊天记录文件，为空时只提交 user_id
 */
suspend fun chatDBSession(file: File?): MBResponse<Any> {
    val builder: MultipartBody.Builder = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("user_id", UserManager.userId)

    // The part is named "messages" and keeps the file's own name, while its content type is fixed
    // to multipart/form-data.
    file?.let {
        builder.addFormDataPart(
            "messages", file.name,
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
    }

    val apiService = NetServiceManager.apiService

    return apiService.chatDBSession(builder.build())
}
