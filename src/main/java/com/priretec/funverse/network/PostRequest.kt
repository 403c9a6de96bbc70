/*
 * Sends a POST to any given url with a map body and returns the untyped result, which may be null.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * POST 请求
 */
suspend fun postRequest(url: String, bodyMap: HashMap<String, Any>): Any? {
    val service = NetServiceManager.apiService
    return service.postRequest<Any>(url, bodyMap)
}
