/*
 * Passes the comment id unchanged to the API service's delete call.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun deleteComment(id: String): MBResponse<Any> {
    return NetServiceManager.apiService.deleteComment(id)
}
