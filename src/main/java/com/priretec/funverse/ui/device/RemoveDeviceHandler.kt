/*
 * Removes a device from the page's list and undoes its connection state. The list is filtered and
 * redrawn at once. For a ring, only its cached data is cleared. Any other device also turns off
 * auto connect, drops its Bluetooth link, and clears BLEManager and the current toy. Bus events
 * and loadData(false) then refresh other views.
 */
package com.priretec.funverse.ui.device

import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.bean.MyAllDeviceBean
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.RingManager

import unnamed.ToastHelper

internal fun DeviceFragment.removeDevice(item: MyAllDeviceBean, devType: String?, wasConnected: Boolean) {
    val idToRemove = item.id

    // Match by id, by identity, or by model number and name
    allDeviceList.removeAll { device ->
        (idToRemove != null && device.id == idToRemove) ||
            device === item ||
            (device.model_number != null && device.model_number == item.model_number && device.name == item.name)
    }

    filterAndDisplayDevices()

    // A ring is recognised by the given type or by either ring check on the item, so a null
    // devType can still match.
    val wasRing = (devType == "ring") || isRingDevice(item) || isRingDeviceMatched(item)
    if (wasRing) {
        RingManager.clearRingDeviceCache()
    } else {
        DataStoreManager.autoConnect = false
        val shouldDisconnect = BLEManager.isConnected() || wasConnected || isDeviceConnected(item)
        if (shouldDisconnect) {
            BLEManager.disconnectAllDevice()
        }
        BLEManager.mDevice = null
        BLEManager.mBleDevice = null
        currentConnectedToyBean = null
    }

    updateConnectionUI()
    LiveEventBus.get<Boolean>("deviceSearchStatus").post(false)
    LiveEventBus.get<Boolean>("refreshData").post(true)
    ToastHelper.show("设备已移除")
    loadData(false)
}
