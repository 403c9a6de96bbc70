/*
 * Waits two seconds, clears zeroJob, zeroCount and lastProgress, then calls resetStateAndFinish.
 */
package com.priretec.funverse.ui.chat

import kotlinx.coroutines.delay

/**
 * 延迟 2 秒后恢复初始状态
 */
suspend fun ChatActivity.resetProgressAfterDelay() {
    delay(2000)
    zeroJob = null
    zeroCount = 0
    lastProgress = 0
    resetStateAndFinish()
}
