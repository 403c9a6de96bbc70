/*
 * After a successful archive upload, hides the loading indicator, shows a success toast, then
 * closes the activity.
 */
package com.priretec.funverse.ui.chat

import unnamed.ToastHelper

fun ChatStoreDetailActivity.onArchiveUploaded() {
    dismissLoading()
    ToastHelper.show("存档上传成功")
    finish()
}
