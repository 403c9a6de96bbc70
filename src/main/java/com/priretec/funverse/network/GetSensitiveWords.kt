/*
 * Fetches the sensitive-words data as a single bean from the shared API service, without
 * parameters.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.SensitiveWordsBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getSensitiveWords(): MBResponse<SensitiveWordsBean> {
    val apiService = NetServiceManager.apiService
    return apiService.getSensitiveWords()
}
