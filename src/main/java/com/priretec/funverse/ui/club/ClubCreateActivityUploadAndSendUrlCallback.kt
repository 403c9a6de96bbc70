/*
 * Resumes a suspended coroutine with the URL from an image upload callback. If the image or its
 * URL is null, it first toasts the error or a default message, then resumes with null.
 */
package com.priretec.funverse.ui.club

import com.priretec.funverse.manager.PendingImage

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import unnamed.ToastHelper

class ClubCreateActivityUploadAndSendUrlCallback(
  private val cont: CancellableContinuation<String?>, ) : (PendingImage?, String?) -> Unit {
  override fun invoke(pendingThemeImage: PendingImage?, errorMessage: String?) {
    if (pendingThemeImage?.url == null) {
      ToastHelper.show(errorMessage ?: "图片上传失败")
    }
    // The callback must run only once, because resuming a continuation twice throws.
    cont.resume(pendingThemeImage?.url)
  }
}
