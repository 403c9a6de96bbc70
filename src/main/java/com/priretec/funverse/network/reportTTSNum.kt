/*
 * Makes a parameterless TTS report call and returns the server's response unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

//TTS上报定性
suspend fun reportTTSNum(): MBResponse<Any> {
    return NetServiceManager.apiService.reportTTSNum()
}
