/*
 * Records the session id, then checks video chat if present or dismisses loading.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.VideoSessionBean

suspend fun ChatActivity.handleVideoSession(data: VideoSessionBean?) {
    videoSessionId = data?.id
    videoSessionId?.let {
        checkVideoChat()
    } ?: run {
        dismissLoading()
    }
}
