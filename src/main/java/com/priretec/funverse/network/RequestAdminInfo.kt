/*
 * Fetches the admin info record from the shared API service; it takes no arguments.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.AdminInfoBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun requestAdminInfo(): MBResponse<AdminInfoBean>{
    return NetServiceManager.apiService.adminInfo()
}
