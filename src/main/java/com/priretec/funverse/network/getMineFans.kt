/*
 * Requests a page of the user's fans by sending paging values to getUserFuns as one string.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.manager.NetServiceManager

/**
 * toJsonString serializes a map whose keys are current (set from page) and pageSize.
 */
suspend fun getMineFans(page: Int, pageSize: Int) =  NetServiceManager.apiService. getUserFuns (
    (mapOf("current" to page, "pageSize" to pageSize)).toJsonString())
