/*
 * Base listener for BLE scan and connect events with empty defaults, so a caller overrides only
 * what it needs. One class serves as both the detailed listener and the simplified one.
 */
package com.priretec.funverse.ble

import android.bluetooth.BluetoothGatt
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException

/**
 * 扫描并连接玩具（BLEManager.scanAndConnect / connect）的回调，每个方法都有空的默认实现，只覆写需要的。
 *
 * 扫描阶段：onScanStarted、onScanning（每发现一台设备一次）、onScanFinished（选中的设备，没找到为 null）。
 * 连接阶段：onStartConnect、onConnectSuccess / onConnectFail、onDisConnected。
 *
 * 简化的四个状态方法由上面的默认实现转出：onStartConnect → onConnecting，
 * onConnectSuccess → onConnected、onReady（BLEManager 在型号核对通过、发起通知订阅之后才报成功，
 * 此时即可下发指令），onDisConnected → onDisconnect。覆写了上面方法又不调 super 的，不会再收到这四个。
 */
open class BLEConnectCallback {

    open fun onScanStarted(success: Boolean) {}

    open fun onScanning(bleDevice: BleDevice?) {}

    open fun onScanFinished(scanResult: BleDevice?) {}

    open fun onStartConnect() {
        onConnecting()
    }

    open fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {}

    /**
     * onConnected always runs before onReady within the same call.
     */
    open fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        onConnected()
        onReady()
    }

    /**
     * isActiveDisConnected and status are not passed on. A listener that needs them must override
     * this method and call super to keep onDisconnect.
     */
    open fun onDisConnected(
        isActiveDisConnected: Boolean,
        bleDevice: BleDevice?,
        gatt: BluetoothGatt?,
        status: Int
    ) {
        onDisconnect()
    }

    /** 开始连接 */
    open fun onConnecting() {}

    /** 链路已连上 */
    open fun onConnected() {}

    /** 连接已可用，可以下发指令 */
    open fun onReady() {}

    /** 连接已断开 */
    open fun onDisconnect() {}
}
