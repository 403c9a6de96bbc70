/*
 * Shows the activity's loading indicator with an upload message; onArchiveUploaded and
 * onArchiveContentUploadFailed dismiss it.
 */
package com.priretec.funverse.ui.chat

fun ChatStoreDetailActivity.showArchiveLoading() {
    showLoading("正在上传存档...")
}
