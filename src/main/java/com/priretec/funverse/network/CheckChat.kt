/*
 * Calls the shared Api service's chat check with no arguments and returns its response untouched.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun checkChat(): MBResponse<Any> {
    val apiService: Api = NetServiceManager.apiService
    return apiService.checkChat()
}
