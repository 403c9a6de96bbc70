/*
 * Asks the shared API service to update the ripple identified by the given id.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun updateRipple(
    id: String,
): MBResponse<Any> {
    val netServiceManager = NetServiceManager.apiService

    return netServiceManager.updateRipple(
        id
    )
}
