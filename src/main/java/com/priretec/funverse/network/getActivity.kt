/*
 * Suspends on apiService.getActivity and returns its list of ActivityBean entries as is.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.ActivityBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getActivity(): MBResponse<MutableList<ActivityBean>> {
    return NetServiceManager.apiService.getActivity()
}
