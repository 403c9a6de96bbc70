/*
 * Sets a digital-human prompt for a single session, keyed by digital ID, and sends both IDs in a
 * map to the API service.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * Description:单独会话设置数字人提示词
 */
suspend fun setSessionDigitalPrompt(
    digitalId:String,
    digitalPromptId:String
): MBResponse<Any> {
    val map = HashMap<String, Any>().apply {
        this["digital_id"] = digitalId
        this["digital_prompt_id"] = digitalPromptId
    }
    return NetServiceManager.apiService.setSessionDigitalPrompt(map)
}
