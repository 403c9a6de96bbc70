/*
 * Hides the image loading view and toasts the failure with the throwable's message.
 */
package com.priretec.funverse.ui.chat

import android.view.View
import unnamed.ToastHelper

internal fun ChatActivity.showImageProcessError(e: Throwable) {
    binding.clImgLoading.visibility = View.GONE
    ToastHelper.i("图片处理失败: ${e.message}")
}
