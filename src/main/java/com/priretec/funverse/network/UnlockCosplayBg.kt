/*
 * Unlike most functions here, this one is public rather than internal. It sends id to
 * unlockCosplayBg as a separate argument, while the other two values travel together in a map.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * 解锁cosplay背景接口
 * 传入参数
 * digital_people_id
 * unlock_value
 */
suspend fun unlockCosplayBg(id: String, digitalPeopleId: String, unlockValue: String): MBResponse<Any> {
    val apiService: Api = NetServiceManager.apiService
    // Only digitalPeopleId and unlockValue go into this map, so id is not sent twice.
    val param: HashMap<String, Any> = hashMapOf()
    with(param) {
        this["digital_people_id"] = digitalPeopleId
        this["unlock_value"] = unlockValue
    }
    return apiService.unlockCosplayBg(id, param)
}
