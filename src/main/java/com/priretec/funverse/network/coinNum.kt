/*
 * Fetches the coin count data by delegating to the shared API service.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.CoinBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun coinNum(): MBResponse<CoinBean> =
    NetServiceManager.apiService.coinNum()
