/*
 * Calls the API service's liveTime endpoint with no arguments and returns its response.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun liveTime(): MBResponse<Any> {
    return NetServiceManager.apiService.liveTime()
}
