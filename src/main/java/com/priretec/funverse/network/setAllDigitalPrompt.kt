/*
 * Sets a digital-human prompt globally, sending the isAll flag as an Int and the prompt ID
 * together in one map.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * Description:全局设置数字人提示词
 */
suspend fun setAllDigitalPrompt(
    isAll:Int,
    digitalPromptId:String
): MBResponse<Any> {
    val map = HashMap<String, Any>().apply {
        this["is_all"] = isAll
        this["digital_prompt_id"] = digitalPromptId
    }
    return NetServiceManager.apiService.setAllDigitalPrompt(map)
}
