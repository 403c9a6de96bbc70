package com.priretec.funverse.ui.chat

import unnamed.ToastHelper

private suspend fun ChatStoreDetailActivity.onArchiveDeleted() {
    ToastHelper.show("\u5b58\u6863\u5df2\u5220\u9664")
    // Shows a fixed toast, then finishes this activity.
    finish()
}
