/*
 * Fetches the settings list as MineSettingBean items through the shared API service, with no
 * parameters.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.MineSettingBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 设置信息
 */
suspend fun mineSetting(): MBResponse<List<MineSettingBean>> {
    return NetServiceManager.apiService.mineSetting()
}
