/*
 * Shows a deletion toast, then closes the activity after an archive is deleted.
 */
package com.priretec.funverse.ui.chat

import unnamed.ToastHelper

/**
 * 删除存档成功后的收尾处理。
 */
internal fun ChatStoreDetailActivity.onArchiveDeleted() {
    ToastHelper.i("存档已删除")
    finish()
}
