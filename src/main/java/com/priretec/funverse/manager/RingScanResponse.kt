/*
 * Takes BLE scan callbacks from the SDK and skips devices with a null or empty MAC. For the rest
 * it works on RingManager.scope: each MAC is recorded once in RingManager.scanList, a snapshot is
 * published to _scannedDevices, the device is logged, and the optional onDeviceFound listener is
 * called.
 */
package com.priretec.funverse.manager

import com.yucheng.ycbtsdk.bean.ScanDeviceBean
import com.yucheng.ycbtsdk.response.BleScanResponse
import kotlinx.coroutines.launch

internal class RingScanResponse(
    private val onDeviceFound: ((ScanDeviceBean) -> Unit)?
) : BleScanResponse {

    override fun onScanResponse(code: Int, scanDeviceBean: ScanDeviceBean?) {
        scanDeviceBean?.let { device ->
            val mac = device.deviceMac
            if (mac.isNullOrEmpty()) return@let
            // The duplicate check, the add and the listener call all run in the launched
            // coroutine, not on the SDK callback thread; the code argument is never examined.
            RingManager.scope.launch {
                // 检查是否重复
                if (RingManager.scanList.any { it.deviceMac == device.deviceMac }) {
                    return@launch
                }
                RingManager.scanList.add(device)
                // toList() publishes a copy, so observers receive a new list value instead of the
                // mutable scanList itself.
                RingManager._scannedDevices.value = RingManager.scanList.toList()
                // 输出扫描到的设备信息日志
                val deviceName = device.deviceName ?: "未知"
                val deviceMac = device.deviceMac
                val rssi = device.deviceRssi
                RingManager.logI("🔍 [发现设备] 名称: $deviceName, MAC: $deviceMac, RSSI: $rssi dBm")
                onDeviceFound?.invoke(device)
            }
        }
    }
}
