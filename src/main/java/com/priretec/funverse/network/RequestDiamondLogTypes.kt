/*
 * Fetches the VolumeLogTypeBean list from apiService.diamondLogTypes and returns the MBResponse
 * unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.VolumeLogTypeBean
import com.priretec.funverse.manager.NetServiceManager

internal suspend fun requestDiamondLogTypes(): MBResponse<List<VolumeLogTypeBean>> {
    return NetServiceManager.apiService.diamondLogTypes()
}
