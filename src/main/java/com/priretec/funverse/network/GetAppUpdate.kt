/*
 * Fetches app update info, stores the status it reports, and broadcasts that status to listeners
 * when it differs from the stored one.
 */
package com.priretec.funverse.network

import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.bean.AppUpdateBean
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.NetServiceManager

suspend fun getAppUpdate(): MBResponse<AppUpdateBean?> {
    val apiService = NetServiceManager.apiService
    val result = apiService.getAppUpdate()
    if (result.isSuccess()) {
        val value = result.data
        // A missing body or status counts as -1, so a null result still gets compared and stored.
        val isUpdate = value?.status ?: -1
        val previousUpdateStatus = DataStoreManager.appUpdateStatus
        // Stored 0 with a new status of 1 saves and posts 1; a repeat of 1 posts nothing.
        if (previousUpdateStatus != isUpdate) {
            DataStoreManager.appUpdateStatus = isUpdate
            LiveEventBus
                .get<Int>("appUpdateStatus")
                .post(isUpdate)
        }
    }
    return result
}
