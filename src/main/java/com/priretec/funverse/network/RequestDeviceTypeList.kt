/*
 * Fetches the DeviceTypeBean list from apiService.deviceTypeList and returns the response
 * unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.DeviceTypeBean
import com.priretec.funverse.manager.NetServiceManager

internal suspend fun requestDeviceTypeList(): MBResponse<List<DeviceTypeBean>> {
    return NetServiceManager.apiService.deviceTypeList()
}
