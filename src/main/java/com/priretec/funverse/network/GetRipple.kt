package com.priretec.funverse.network

import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.manager.NetServiceManager

/**
 * 获取涟漪详情
 * @param id 获取id
 */
suspend fun getRipple(id: String): MBResponse<RippleData> =
    NetServiceManager.apiService.getRipple(
        id
    )
