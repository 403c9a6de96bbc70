/*
 * Sends an address update via the shared API service: the bean's id as text, its map as payload.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.AddressBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun updateAddress(addressBean: AddressBean?): MBResponse<Any> {
    val netServiceManager = NetServiceManager.apiService
    return netServiceManager.updateAddress(addressBean?.id.toString(), addressBean?.map)
}
