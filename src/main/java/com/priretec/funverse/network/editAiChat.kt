/*
 * Passes an id plus a one-entry map holding the new name to apiService.editAiChat and returns its
 * response as is.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun editAiChat(id: String, name: String): MBResponse<Any> {
    val result = NetServiceManager.apiService
        .editAiChat(
            id,
            hashMapOf(
                Pair("name", name)
            )
        )
    return result
}
