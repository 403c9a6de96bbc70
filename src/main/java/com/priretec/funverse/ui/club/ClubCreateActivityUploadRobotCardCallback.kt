/*
 * Resumes the waiting coroutine with the uploaded image's URL. If that URL or image is null, it
 * toasts the error or a default text first and resumes with null.
 */
package com.priretec.funverse.ui.club

import com.priretec.funverse.manager.PendingImage

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import unnamed.ToastHelper

class ClubCreateActivityUploadRobotCardCallback(private val cont: Continuation<String?>) : (PendingImage?, String?) -> Unit {
    override fun invoke(pi: PendingImage?, err: String?) {
        if (pi?.url == null) {
            ToastHelper.show(err ?: "图片上传失败")
        }
        cont.resume(pi?.url)
    }
}
