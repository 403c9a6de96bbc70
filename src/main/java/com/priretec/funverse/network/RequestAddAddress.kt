/*
 * Sends an address to the API service's add-address call and returns its response.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.AddressBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun requestAddAddress(addressBean : AddressBean?): MBResponse<Any>{
    // A null bean sends null in place of its map.
    return NetServiceManager.apiService.addAddress(
        addressBean?.map
    )
}
