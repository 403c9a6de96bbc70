/*
 * Fetches the system configuration straight from the shared API service, with no parameters.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.SysConfigBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getConfig(): MBResponse<SysConfigBean>{
    val apiService = NetServiceManager.apiService
    return apiService.getConfig()
}
