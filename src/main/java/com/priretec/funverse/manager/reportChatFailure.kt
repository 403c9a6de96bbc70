/*
 * Reports failure to the callback: false, null replies, zero, a retry-later message, null.
 */
package com.priretec.funverse.manager

import com.priretec.funverse.bean.ReplyBean

private suspend fun reportChatFailure(
    callback: ((Boolean, List<ReplyBean>?, Int, String, String?) -> Unit)?,
) {
    callback?.invoke(false, null, 0, "开小差了，稍后重试～", null)
}
