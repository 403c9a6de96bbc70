/*
 * After a two-second pause, clears the activity's zero-progress tracking, then resets state and
 * finishes.
 */
package com.priretec.funverse.ui.chat

import kotlinx.coroutines.delay

internal object ProgressChangeReset {

    suspend fun reset(activity: ChatActivity) {
        delay(2000)
        activity.zeroJob = null
        activity.zeroCount = 0
        activity.lastProgress = 0
        activity.resetStateAndFinish()
    }
}
