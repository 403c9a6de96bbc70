/*
 * Makes one delayed, silent reconnect attempt to the saved ring by its Bluetooth name.
 */
package com.priretec.funverse.manager

import kotlinx.coroutines.delay

/**
 * 后台自动重连 (延迟固定间隔后重试)
 */
internal suspend fun scheduleAutoReconnect(savedBtName: String) {
    delay(5000) // 5秒后重试
    // These checks run after the delay, so changes made during the wait stop the retry.
    if (RingManager.isManualDisconnect() || !DataStoreManager.autoConnect) return
    if (!RingManager.isConnected() && RingManager._isConnecting.value != true && !RingManager.isScanning) {
        RingManager.logI("🔄 [后台自动重连] 正在尝试自动重连戒指: $savedBtName...")
        RingManager.connectSilentlyByBtName(savedBtName)
    }
}
