/*
 * Waits 60 seconds, then calls addStoryMsg; cancelling the coroutine first skips it.
 */
package com.priretec.funverse.ui.chat

import kotlinx.coroutines.delay

suspend fun ChatActivity.addStoryMsgAfterDelay() {
    delay(60_000)
    addStoryMsg()
}
