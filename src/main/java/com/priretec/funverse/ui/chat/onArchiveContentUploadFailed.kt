/*
 * Hides the loading indicator and shows a toast when the archive content upload fails; the
 * activity stays open.
 */
package com.priretec.funverse.ui.chat

import unnamed.ToastHelper

fun ChatStoreDetailActivity.onArchiveContentUploadFailed() {
    dismissLoading()
    ToastHelper.show("存档内容上传失败")
}
