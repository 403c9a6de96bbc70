/*
 * Fetches a DeviceBean list from apiService.deviceMine, returning the MBResponse without
 * inspecting it.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.DeviceBean
import com.priretec.funverse.manager.NetServiceManager

internal suspend fun requestDeviceMine(): MBResponse<List<DeviceBean>> {
    return NetServiceManager.apiService.deviceMine()
}
