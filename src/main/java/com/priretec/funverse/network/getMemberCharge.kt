/*
 * Suspending pass-through that sends the id unchanged to the shared API service's getMemberCharge.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun getMemberCharge(id:String) =  NetServiceManager.apiService.getMemberCharge(id)
