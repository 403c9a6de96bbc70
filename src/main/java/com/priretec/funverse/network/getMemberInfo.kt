/*
 * Suspending pass-through to the shared API service's getMemberInfo, taking no arguments.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun getMemberInfo() = NetServiceManager.apiService.getMemberInfo()
