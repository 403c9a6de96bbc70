/*
 * Public like unlockCosplayBg. It wraps the single id in a map under the key "id" for
 * unlockRobotCreate, whereas unlockRobot passes the id as a plain argument.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * 解锁机器人创建接口
 * 传入参数
 * id
 */
suspend fun unlockRobotCreate(id: String): MBResponse<Any> {
    val apiService: Api = NetServiceManager.apiService
    val param: HashMap<String, Any> = hashMapOf()
    with(param) {
        this["id"] = id
    }
    return apiService.unlockRobotCreate(param)
}
