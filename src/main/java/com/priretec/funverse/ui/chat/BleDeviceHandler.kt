/*
 * Forwards a non-null device to BLEManager; a null device is ignored without any call.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.DeviceBean
import com.priretec.funverse.manager.BLEManager

internal object BleDeviceHandler {

    fun setDevice(bean: DeviceBean?) {
        bean?.let { BLEManager.setDevice(it) }
    }
}
