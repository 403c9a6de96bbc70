/*
 * Suspends on NetServiceManager.apiService.durationTime and returns its DurationBean response
 * unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.DurationBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun durationTime(): MBResponse<DurationBean> {
    return NetServiceManager.apiService.durationTime()
}
