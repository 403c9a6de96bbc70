/*
 * Fetches a single DiamondBean from apiService.diamondNum, returning its response without any
 * checks.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.DiamondBean
import com.priretec.funverse.manager.NetServiceManager

internal suspend fun requestDiamondNum(): MBResponse<DiamondBean> {
    return NetServiceManager.apiService.diamondNum()
}
