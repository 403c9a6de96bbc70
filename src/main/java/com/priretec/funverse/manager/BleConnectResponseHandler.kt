/*
 * Turns an SDK connection code into the manager's state flows and background work. Code 10 records
 * the bound device, cancels any pending reconnect and, after a pause, starts collection and
 * syncing. Codes 1, 3 and 4 clear the connected flags and stop periodic sync, and code 5 only
 * marks connecting. Any other code changes only _connectState.
 */
package com.priretec.funverse.manager

import com.yucheng.ycbtsdk.YCBTClient

internal suspend fun RingManager.onBleConnectResponse(code: Int) {
    _connectState.value = code
    when (code) {
        10 -> {
            _isConnected.value = true
            _isConnecting.value = false
            autoReconnectJob?.cancel()
            autoReconnectJob = null

            val mac = YCBTClient.getBindDeviceMac()
            val name = YCBTClient.getBindDeviceName()
            _currentMac.value = mac
            _currentDeviceName.value = name
            logI("🎉 [设备已就绪] 设备名称: $name, MAC: $mac")

            // The MAC is saved only when the SDK returns a non-empty value.
            if (!mac.isNullOrEmpty()) {
                saveLastMac(mac, name)
            }

            kotlinx.coroutines.delay(500)
            // 300000 ms is five minutes; the periodic sync starts from the lambda passed to
            // syncAllData.
            setupAutoCollection(5) { connected ->
                syncAllData { startPeriodicSync(300000L) }
            }
        }
        1,
        3,
        4 -> {
            _isConnected.value = false
            _isConnecting.value = false
            stopPeriodicSync()
            // Only codes 1 and 3 may schedule a reconnect, and only when the disconnect was not
            // manual; code 4 just logs.
            if (code != 4) {
                if (!isManualDisconnect()) {
                    logW("⚠️ [连接断开/超时] 已重置连接状态并停止周期同步，准备后台自动重连...")
                    scheduleAutoReconnect()
                } else {
                    logI("🔌 [主动断开] 忽略自动重连")
                }
            } else {
                logW("⚠️ [连接断开中] 已重置连接状态并停止周期同步")
            }
        }
        5 -> {
            _isConnecting.value = true
        }
    }
}
