/*
 * Gives a connect attempt a fixed 20-second limit and resolves it if nothing else has.
 */
package com.priretec.funverse.manager

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun RingManager.awaitConnectTimeout(
    isCallbackInvoked: Ref.BooleanRef,
    callback: ((Boolean) -> Unit)?
) {
    delay(20000L)
    // A late connection still reports true, because the callback receives isConnected() rather
    // than a fixed false.
    if (!isCallbackInvoked.element) {
        isCallbackInvoked.element = true
        val connected = isConnected()
        logW("⏰ [连接超时] 20s 连接超时, isConnected=$connected")
        if (!connected) {
            _isConnecting.value = false
        }
        callback?.invoke(connected)
    }
}
