/*
 * Suspend wrapper that passes the payment-type list request to the shared API service unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.PayTypeBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getPayType(): MBResponse<List<PayTypeBean>> {
    return NetServiceManager.apiService.getPayType()
}
