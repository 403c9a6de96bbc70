package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.CategoryBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 获取类目
 */
suspend fun getProductCategory(
    page: Int,
    pageSize: Int,
): MBResponse<List<CategoryBean>> = NetServiceManager.apiService
    .getProductCategory(
        page = mapOf<String, Any?>("current" to page, "pageSize" to pageSize).toJsonString(),
        sort = mapOf<String, Any?>("field" to "sort", "order" to "ascend").toJsonString()
    )
