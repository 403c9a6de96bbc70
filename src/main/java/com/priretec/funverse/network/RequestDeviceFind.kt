/*
 * Fetches a ManufactureBean for the given code by passing it unchanged to apiService.deviceFind.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.ManufactureBean
import com.priretec.funverse.manager.NetServiceManager

internal suspend fun requestDeviceFind(code: String): MBResponse<ManufactureBean> {
    return NetServiceManager.apiService.deviceFind(code)
}
