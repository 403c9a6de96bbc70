/*
 * Deletes an address by id; a null id is sent as the string "null".
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun deleteAddress(id: Long?): MBResponse<Any> {
    return NetServiceManager.apiService.deleteAddress(id.toString())
}
