/*
 * Fetches the DeviceBean list from apiService.deviceList; it suspends, so callers need a
 * coroutine.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.DeviceBean
import com.priretec.funverse.manager.NetServiceManager

internal suspend fun requestDeviceList(): MBResponse<List<DeviceBean>> {
    return NetServiceManager.apiService.deviceList()
}
