/*
 * Calls the API service's logout endpoint with no arguments and returns its response.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun logout(): MBResponse<Any> {
    return NetServiceManager.apiService.logout()
}
