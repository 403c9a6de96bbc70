/*
 * Sends the num string as is to apiService.diamondExchange; the response payload is untyped.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

internal suspend fun requestDiamondExchange(num: String): MBResponse<Any> {
    return NetServiceManager.apiService.diamondExchange(num)
}
