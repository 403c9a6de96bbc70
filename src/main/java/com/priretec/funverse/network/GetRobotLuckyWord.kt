/*
 * Passes a score string to the shared API service and returns its text reply.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun getRobotLuckyWord(score: String): MBResponse<String> {
    val apiService = NetServiceManager.apiService
    return apiService.getRobotLuckyWord(score)
}
