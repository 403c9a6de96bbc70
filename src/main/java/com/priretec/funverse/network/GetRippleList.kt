package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.manager.NetServiceManager

/**
 * 获取分页涟漪
 * @param current 当前页号
 * @param pageSize 页量
 */
suspend fun getRippleList(
    current: Int,
    pageSize: Int,
    orderField: String,
    orderOrder: String,
    configKeys: List<String>? = null,
    deviceIds: List<Long>? = null,
    durationStrings: List<String>? = null,
): MBResponse<List<RippleData>> =
    NetServiceManager.apiService.getRippleList(
        mapOf<String, Any?>(
            "current" to current,
            "pageSize" to pageSize,
        ).toJsonString(),
        orderField,
        orderOrder,
        configKeys?.takeIf { it.isNotEmpty() },
        deviceIds?.takeIf { it.isNotEmpty() },
        durationStrings?.takeIf { it.isNotEmpty() },
    )
