/*
 * Fetches the DurationPackBean list from apiService.durationPackages; callers must run it inside a
 * coroutine.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.DurationPackBean
import com.priretec.funverse.manager.NetServiceManager

internal suspend fun requestDurationPackages(): MBResponse<List<DurationPackBean>> {
    return NetServiceManager.apiService.durationPackages()
}
