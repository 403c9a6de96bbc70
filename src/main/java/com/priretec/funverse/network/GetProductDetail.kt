package com.priretec.funverse.network

import com.priretec.funverse.bean.ProductBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 获取商品详情
 */
suspend fun getProductDetail(
    id: String,
): MBResponse<ProductBean> = NetServiceManager.apiService
    .getProductDetail(
        productId = id,
    )
