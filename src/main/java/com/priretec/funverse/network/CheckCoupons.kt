/*
 * Asks the Api service for the coupon list that fits an amount, passed through unchanged as a
 * string.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.CouponListBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun checkCoupons(amount: String): MBResponse<CouponListBean> {
    val apiService: Api = NetServiceManager.apiService
    return apiService.checkCoupons(amount)
}
