/*
 * Confirms a renamed archive with a toast and shows the new name.
 */
package com.priretec.funverse.ui.chat

import unnamed.ToastHelper

private suspend fun ChatStoreDetailActivity.onArchiveRenamed(name: String) {
    ToastHelper.show("\u5b58\u6863\u5df2\u66f4\u65b0")
    binding.tvName.text = name
}
