/*
 * Starts a diamond package purchase with a payment type and returns the payment info.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.PayInfoBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun requestBuyDiamondPackages(id : String , payType : String) : MBResponse<PayInfoBean>{
    // Unlike the coin purchase, the id key here is diamond_package_id.
    return NetServiceManager.apiService.buyDiamondPackages(hashMapOf("diamond_package_id" to id , "pay_type" to payType))
}
