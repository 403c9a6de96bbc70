/*
 * Suspend wrapper that fetches one order by id and passes a null id through unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.OrderBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getOrderDetail(id: String?): MBResponse<OrderBean> {
    return NetServiceManager.apiService.getOrderDetail(id)
}
