package com.priretec.funverse.network

import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 获取机器人详情
 */
suspend fun getRobotDetail(
    id: String,
): MBResponse<AiRobotBean> = NetServiceManager.apiService
    .getRobotDetail(
        robotId = id,
    )
