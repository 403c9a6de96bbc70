/*
 * Shows an update toast and puts the new archive name into the name view.
 */
package com.priretec.funverse.ui.chat

import unnamed.ToastHelper

/**
 * 名称修改成功后的 UI 更新。
 */
internal fun ChatStoreDetailActivity.onNameUpdated(newName: String) {
    ToastHelper.i("存档已更新")
    binding.tvName.text = newName
}
