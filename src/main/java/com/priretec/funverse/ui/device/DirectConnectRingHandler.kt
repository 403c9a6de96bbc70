/*
 * Finishes a direct connect to a ring for the device page. A failed attempt falls back to
 * performScanAndConnectRing unless the ring is connected anyway. Any connected outcome clears the
 * pending ring state, saves the ring's name, MAC and id, registers the ring with RingManager and
 * the server, and opens the ring detail page.
 */
package com.priretec.funverse.ui.device

import com.priretec.funverse.bean.MyAllDeviceBean
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.RingManager
import com.priretec.funverse.network.Request

import unnamed.ToastHelper

internal fun DeviceFragment.handleDirectConnectResult(
    success: Boolean,
    item: MyAllDeviceBean,
    btName: String,
    targetMac: String,
    ringTitle: String,
    deviceId: String
) {
    // The page is going away, so only the pending state is cleared, with no toast or
    // navigation.
    if (isFinishing || isDestroyed) {
        dismissLoading()
        connectingRingItem = null
        isSearchingRing = false
        return
    }
    // A failure falls back to a scan only when neither RingManager nor this item reports a
    // connection. A false success with a live connection still takes the success path.
    if (!success && !RingManager.isConnected() && !isDeviceConnected(item)) {
        if (isFinishing || isDestroyed) {
            dismissLoading()
            connectingRingItem = null
            isSearchingRing = false
            return
        }
        performScanAndConnectRing(item, ringTitle, deviceId, btName)
    } else {
        dismissLoading()
        connectingRingItem = null
        isSearchingRing = false
        ToastHelper.show("戒指连接成功")
        if (!btName.isBlank()) {
            DataStoreManager.lastRingBtName = btName
        }
        DataStoreManager.lastRingMac = targetMac
        item.id?.let {
            DataStoreManager.lastRingDeviceId = it.toLong()
            RingManager.setRingDeviceId(it.toLong())
        }
        RingManager.currentDeviceBean = item
        Request.connectRingDevice(btName, targetMac).request(showToast = false)
        updateConnectionUI()
        val deviceName = item.displayName.takeIf { it.isNotBlank() } ?: ringTitle
        navigateToRingDetail(item, deviceName, deviceId, btName)
    }
}
