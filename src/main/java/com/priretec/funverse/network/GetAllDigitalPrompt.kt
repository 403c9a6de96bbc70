/*
 * Loads the full prompt set for a digital ID by passing the ID straight to the shared API service.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.AllDigitalPromptBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getAllDigitalPrompt(id: String): MBResponse<AllDigitalPromptBean?> {
    val apiService = NetServiceManager.apiService
    return apiService.getAllDigitalPrompt(id)

}
