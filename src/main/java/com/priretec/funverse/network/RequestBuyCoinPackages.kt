/*
 * Starts a coin package purchase with a payment type and returns the payment info.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.PayInfoBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun requestBuyCoinPackages(id : String , payType : String) : MBResponse<PayInfoBean>{
    // The package id goes under package_id and the payment type under pay_type.
    return NetServiceManager.apiService.buyCoinPackages(hashMapOf("package_id" to id , "pay_type" to payType))
}
