/*
 * Suspend wrapper that passes the notice-list request to the shared API service unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.NoticeBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getNotice(): MBResponse<List<NoticeBean>> {
    return NetServiceManager.apiService.getNotice()
}
