/*
 * Fetches the DiamondPackagesBean list from apiService.diamondPackages and hands back the response
 * unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.DiamondPackagesBean
import com.priretec.funverse.manager.NetServiceManager

internal suspend fun requestDiamondPackages(): MBResponse<List<DiamondPackagesBean>> {
    return NetServiceManager.apiService.diamondPackages()
}
