package com.priretec.funverse.network

import com.priretec.funverse.bean.PlotDetailBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 获取剧情配置
 */
suspend fun getRandomPlotDetail(): MBResponse<List<PlotDetailBean>> =
    NetServiceManager.apiService.getRandomPlotDetail()
