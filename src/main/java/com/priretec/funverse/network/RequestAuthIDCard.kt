/*
 * Submits a name and an ID card number for verification and returns the card info response.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.IDCardInfoBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun requestAuthIDCard(name : String , number : String): MBResponse<IDCardInfoBean>{
    // The values go under idcard_name and idcard_number as given.
    return NetServiceManager.apiService.authIDCard(hashMapOf("idcard_name" to name , "idcard_number" to number))
}
