/*
 * Suspending pass-through that sends id, then commentId, unchanged to the API service's
 * getMoreComment.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun getMoreComment(id:String,commentId:String) =
    NetServiceManager.apiService.getMoreComment(id,commentId)
