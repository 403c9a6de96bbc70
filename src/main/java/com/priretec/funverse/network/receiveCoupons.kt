/*
 * Wraps the coupon id list, empty or not, under a single coupons_ids key for apiService.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun receiveCoupons(couponsIds: List<String>): MBResponse<Any> {
    return NetServiceManager.apiService.receiveCoupons(hashMapOf<String, Any>("coupons_ids" to couponsIds))
}
