/*
 * Fetches daily chat counts by sending an already encrypted payload.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.DailyChatCountsBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun dailyChatCounts(
    encrypted: String,
): MBResponse<DailyChatCountsBean> {
    val params = hashMapOf<String, Any?>()
    // The type label is always AES, so encrypted should be produced with AES before this call.
    params["app_encrypt_type"] = "AES"
    params["encrypted"] = encrypted
    return NetServiceManager.apiService.dailyChatCounts(params)
}
