/*
 * Fetches the preference list as MinePfreferenceBean items through the shared API service.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.MinePfreferenceBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun minePreference(): MBResponse<List<MinePfreferenceBean>> {
    return NetServiceManager.apiService.minePreference()
}
