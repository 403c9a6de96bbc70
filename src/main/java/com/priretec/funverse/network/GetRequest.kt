package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * get网络请求
 */
suspend fun getRequest(url: String, queryMap: HashMap<String, Any>): Any =
    NetServiceManager.apiService.getRequest<Any>(url, queryMap)
