package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

import java.util.HashMap

/**
 * 上报聊天次数
 *
 * @param number 聊天次数
 * @param id 数字人ID
 * @param outputCount 输出数量
 * @param inputCount 输入数量
 */
suspend fun chatNum(
    number: String,
    id: String,
    outputCount: Int,
    inputCount:Int
): MBResponse<Any> {
    val apiService = NetServiceManager.apiService

    val map = HashMap<String, Any>()
    // chat_num is sent as a string, while both counts are sent as Int values.
    map["chat_num"] = number
    map["digital_id"] = id
    map["output_count"] = outputCount
    map["input_count"] = inputCount

    return apiService.chatNum(map)
}
