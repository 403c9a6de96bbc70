/*
 * Fetches a single MineSettingBean for the given id, unlike the list returned by mineSetting.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.MineSettingBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 设置信息
 */
suspend fun mineSettingDetail(id: String): MBResponse<MineSettingBean> {
    return NetServiceManager.apiService.mineSettingDetail(id)
}
