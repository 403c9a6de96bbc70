/*
 * Passes the popUp string to apiService.getActivityPop and returns its ActivityPopBean list
 * unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.ActivityPopBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getActivityPop(popUp: String): MBResponse<MutableList<ActivityPopBean>> {
    return NetServiceManager.apiService.getActivityPop(popUp)
}
