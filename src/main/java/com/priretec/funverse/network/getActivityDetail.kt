/*
 * Fetches one ActivityBean for the given id straight from apiService.getActivityDetail.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.ActivityBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getActivityDetail(id: String): MBResponse<ActivityBean> {
    return NetServiceManager.apiService.getActivityDetail(id)
}
