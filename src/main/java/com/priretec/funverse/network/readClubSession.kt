/*
 * Suspending pass-through that hands type to apiService and returns its response unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun readClubSession(type: String): MBResponse<Any> {
    return NetServiceManager.apiService.readClubSession(type)
}
