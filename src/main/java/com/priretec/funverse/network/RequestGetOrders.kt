/*
 * Suspend wrapper that requests a page of orders, optionally filtered by type.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.OrderBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getOrders(type: Int?, page: Int, pageSize: Int): MBResponse<List<OrderBean>> {
    // Unlike the robot calls, the paging string comes first here and type comes second.
    return NetServiceManager.apiService.getOrders(mapOf(
        "current" to page,
        "pageSize" to pageSize
    ).toJsonString(), type)
}
