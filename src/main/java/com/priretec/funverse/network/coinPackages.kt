/*
 * Loads the coin package list, passing the shared API service's response through unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.CoinPackBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun coinPackages(): MBResponse<List<CoinPackBean>> {
    return NetServiceManager.apiService.coinPackages()
}
