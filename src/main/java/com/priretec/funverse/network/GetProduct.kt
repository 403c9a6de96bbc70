package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.ProductBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 获取商品
 * @param categoryId 分类ID
 */
suspend fun getProduct(
    gender: Int? = null,
    categoryId: String,
    page: Int,
    pageSize: Int,
): MBResponse<List<ProductBean>> = NetServiceManager.apiService
    .getProduct(mapOf<String, Any?>("current" to page, "pageSize" to pageSize).toJsonString(), gender, categoryId)
