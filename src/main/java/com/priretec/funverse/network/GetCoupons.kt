/*
 * Fetches one page of coupons, filtered by a nullable type, through the shared API service.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.CouponData
import com.priretec.funverse.manager.NetServiceManager

//用户查询自己的优惠券信息
suspend fun getCoupons(type:Int?,page: Int, pageSize: Int): MBResponse<List<CouponData>>{
    val apiService = NetServiceManager.apiService
    val map = mutableMapOf<String, Int>()
    map["current"] = page
    map["pageSize"] = pageSize
    val searchParam = map.toJsonString()
    // The service takes the search string first and type second, the reverse of this function's
    // parameter order.
    return apiService.getCoupons(searchParam,type)
}
