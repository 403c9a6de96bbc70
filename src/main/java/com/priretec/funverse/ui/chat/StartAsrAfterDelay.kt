/*
 * Suspends the caller for two seconds, then starts the AsrManager engine.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.manager.AsrManager
import kotlinx.coroutines.delay

suspend fun startAsrAfterDelay() {
    delay(2000)
    AsrManager.startEngine()
}
