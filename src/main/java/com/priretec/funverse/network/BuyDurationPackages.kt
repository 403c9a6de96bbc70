/*
 * Passes the package id unchanged to the shared API service's buyDurationPackages call.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * 购买时长套餐
 */
suspend fun buyDurationPackages(id:String): MBResponse<Any> {
    val apiService = NetServiceManager.apiService
    return apiService.buyDurationPackages(id)
}
