/*
 * Requests a page of followed users by sending paging values to getMineFollow as one string.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.manager.NetServiceManager

/**
 * toJsonString serializes a map whose keys are current (set from page) and pageSize.
 */
suspend fun getMineFollow(page: Int, pageSize: Int) =  NetServiceManager.apiService. getMineFollow (
    (mapOf("current" to page, "pageSize" to pageSize)).toJsonString())
