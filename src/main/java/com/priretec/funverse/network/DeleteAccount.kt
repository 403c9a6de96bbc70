/*
 * Calls the API service's account deletion with no parameters at all.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun deleteAccount(): MBResponse<Any> {
    return NetServiceManager.apiService.deleteAccount()
}
