/*
 * Passes the comment id straight to the API service's like call.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun likeComment(id: String): MBResponse<Any> {
    return NetServiceManager.apiService.likeComment(id)
}
