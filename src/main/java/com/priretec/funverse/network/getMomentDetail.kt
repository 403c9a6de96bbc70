/*
 * Suspending pass-through that sends the id unchanged to the shared API service's getMomentDetail.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun getMomentDetail(id :String) = NetServiceManager.apiService.getMomentDetail(id)
