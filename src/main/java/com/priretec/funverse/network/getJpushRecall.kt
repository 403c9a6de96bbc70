/*
 * Suspending wrapper that forwards straight to the shared API service's getJpushRecall.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun getJpushRecall() = NetServiceManager.apiService.getJpushRecall()
