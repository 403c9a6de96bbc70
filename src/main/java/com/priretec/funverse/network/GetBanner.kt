/*
 * Fetches the banner list for a type string by forwarding it to the shared API service.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.BannerBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getBanner(type : String): MBResponse<List<BannerBean>> {
    val apiservice=NetServiceManager.apiService
    return apiservice.getBanner(type)
}
