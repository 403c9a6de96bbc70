/*
 * Calls the API service's modelFreeTime endpoint with no arguments and returns its
 * ModelFreeTimeBean response.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.ModelFreeTimeBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun modelFreeTime(): MBResponse<ModelFreeTimeBean> {
    return NetServiceManager.apiService.modelFreeTime()
}
