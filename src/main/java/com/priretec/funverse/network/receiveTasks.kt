/*
 * Suspending pass-through that gives id to apiService.receiveTasks and returns its reply.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun receiveTasks(id: String): MBResponse<Any> {
    return NetServiceManager.apiService.receiveTasks(id)
}
