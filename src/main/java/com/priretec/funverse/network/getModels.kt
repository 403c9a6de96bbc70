/*
 * Builds the current and pageSize paging string, then nests it under a "page" key for getModels.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.manager.NetServiceManager

/**
 * If toJsonString yields null, orEmpty puts an empty string in the map instead.
 */
suspend fun getModels(page:Int,pageSize:Int)=NetServiceManager.apiService.getModels(
    hashMapOf<String, Any>("page" to (mapOf("current" to page, "pageSize" to pageSize)).toJsonString().orEmpty())
)
