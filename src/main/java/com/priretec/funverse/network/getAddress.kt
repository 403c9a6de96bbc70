/*
 * Suspends on apiService.getAddress and returns its list of AddressBean entries unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.AddressBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getAddress(): MBResponse<MutableList<AddressBean>> {
    return NetServiceManager.apiService.getAddress()
}
