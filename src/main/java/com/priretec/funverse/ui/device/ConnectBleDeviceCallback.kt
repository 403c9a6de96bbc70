/*
 * Turns the outcome of a toy connection attempt into page state. Each outcome that acts posts on
 * the "deviceSearchStatus" bus first and calls fragment.updateConnectionUI last, after
 * currentConnectedToyBean has been set or cleared, so the redraw reads the new value. On success,
 * the device also goes to BLEManager, the connect time is reported and the pulse page opens.
 */
package com.priretec.funverse.ui.device

import android.bluetooth.BluetoothGatt

import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.bean.DeviceBean
import com.priretec.funverse.bean.MyAllDeviceBean
import com.priretec.funverse.ble.BLEConnectCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.network.Request

import unnamed.ToastHelper

/**
 * Connect callback for one list item. It posts the search state on "deviceSearchStatus" and keeps
 * the device page's current toy in step with the result.
 */
class ConnectBleDeviceCallback(
    private val device: DeviceBean,
    private val fragment: DeviceFragment,
    private val item: MyAllDeviceBean,
    private val deviceTitle: String
) : BLEConnectCallback() {
    override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
        super.onConnectFail(bleDevice, exception)
        LiveEventBus.get<Boolean>("deviceSearchStatus").post(false)
        // This is an identity check, so a failure for this item never clears a different item the
        // page has since selected.
        if (fragment.currentConnectedToyBean === item) {
            fragment.currentConnectedToyBean = null
        }
        // If the exception is missing, the message ends with an empty suffix instead of the text
        // null.
        ToastHelper.show("设备连接失败: ${exception?.description ?: ""}")
        fragment.updateConnectionUI()
    }
    override fun onConnectSuccess(
        bleDevice: BleDevice?,
        gatt: BluetoothGatt?,
        status: Int
    ) {
        super.onConnectSuccess(bleDevice, gatt, status)
        LiveEventBus.get<Boolean>("deviceSearchStatus").post(true)
        // BLEManager gets the device before the page state changes and before the pulse page
        // opens.
        BLEManager.setDevice(device)
        fragment.currentConnectedToyBean = item
        Request.updateDeviceConnectTime(
            item.id,
            item.device_type ?: "device"
        ).request(showToast = false)
        fragment.updateConnectionUI()
        "/app/PulseOneActivity".withParams("title", deviceTitle).navigation()
    }
    /**
     * Only a null scan result counts as not found. When a device is found, the state is left for
     * the connect callbacks to set.
     */
    override fun onScanFinished(scanResult: BleDevice?) {
        super.onScanFinished(scanResult)
        if (scanResult == null) {
            LiveEventBus.get<Boolean>("deviceSearchStatus").post(false)
            if (fragment.currentConnectedToyBean === item) {
                fragment.currentConnectedToyBean = null
            }
            ToastHelper.show("未搜索到设备，请确认设备已开机并在附近")
            fragment.updateConnectionUI()
        }
    }
}
