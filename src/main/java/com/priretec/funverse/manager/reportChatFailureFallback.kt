/*
 * Gives the same failure report as reportChatFailure: false, null replies, zero, retry-later
 * message, null.
 */
package com.priretec.funverse.manager

import com.priretec.funverse.bean.ReplyBean

private suspend fun reportChatFailureFallback(
    callback: ((Boolean, List<ReplyBean>?, Int, String, String?) -> Unit)?,
) {
    callback?.invoke(false, null, 0, "开小差了，稍后重试～", null)
}
