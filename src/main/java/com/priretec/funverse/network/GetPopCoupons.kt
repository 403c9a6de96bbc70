package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * 获取热门优惠券
 */
suspend fun getPopCoupons(
): MBResponse<Any> = NetServiceManager.apiService.getPopCoupons()
