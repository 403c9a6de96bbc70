/*
 * Asks the API service for the best coupon for an amount and a coupon id, both passed as plain
 * strings.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.BestCouponBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun requestBestCoupons(amount : String , couponsId : String): MBResponse<BestCouponBean>{
    return NetServiceManager.apiService.bestCoupons(amount , couponsId)
}
