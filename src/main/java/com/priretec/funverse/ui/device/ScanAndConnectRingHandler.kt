/*
 * Finishes a scan and connect to a ring for the device page. Any sign of a connection counts as
 * success: the ring's name, MAC and id are saved, the ring is registered with RingManager and the
 * server, and the ring detail page opens. Otherwise a failure toast shows, unless an attempt is
 * still connecting.
 */
package com.priretec.funverse.ui.device

import com.priretec.funverse.bean.MyAllDeviceBean
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.RingManager
import com.priretec.funverse.network.Request

import unnamed.ToastHelper

internal fun DeviceFragment.handleScanAndConnectResult(
    success: Boolean,
    item: MyAllDeviceBean,
    btName: String,
    devMac: String,
    ringTitle: String,
    deviceId: String
) {
    // Loading is dismissed first, so it also closes when the page is finishing or an attempt
    // is still running.
    dismissLoading()
    if (isFinishing || isDestroyed) {
        connectingRingItem = null
        return
    }
    // The result flag is not relied on alone. A false result still succeeds when RingManager or
    // this item reports a connection.
    if (success || RingManager.isConnected() || isDeviceConnected(item)) {
        connectingRingItem = null
        ToastHelper.show("戒指连接成功")
        if (!btName.isBlank()) {
            DataStoreManager.lastRingBtName = btName
        }
        DataStoreManager.lastRingMac = devMac
        item.id?.let {
            DataStoreManager.lastRingDeviceId = it.toLong()
            RingManager.setRingDeviceId(it.toLong())
        }
        RingManager.currentDeviceBean = item
        val deviceName = item.displayName.takeIf { it.isNotBlank() } ?: ringTitle
        Request.connectRingDevice(btName, devMac).request(showToast = false)
        updateConnectionUI()
        navigateToRingDetail(item, deviceName, deviceId, btName)
    } else {
        // A connection attempt is still running; its own result will be reported
        if (RingManager.isConnecting.value == true) {
            return
        }
        // connectingRingItem is kept while an attempt is running and cleared only once the failure
        // is final.
        connectingRingItem = null
        ToastHelper.show("戒指连接失败，请确认戒指已开机并在附近")
    }
}
