/*
 * Reports a triggered keyword to the server, with its type, the surrounding content, the source
 * type and the digital ID.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/*触发关键词上报*/
suspend fun reportSensitiveWords(
    keyType: String,
    keyWord: String,
    content: String,
    fromType: String,
    digitalId: String
): MBResponse<Any> {
    // The map keys are the snake_case field names that are passed as is to the service call.
    val map = HashMap<String, Any>().apply {
        this["key_type"] = keyType
        this["key_word"] = keyWord
        this["content"] = content
        this["from_type"] = fromType
        this["digital_id"] = digitalId
    }
    return NetServiceManager.apiService.reportSensitiveWords(map)
}
