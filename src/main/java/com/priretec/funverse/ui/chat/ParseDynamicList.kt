/*
 * Turns a dynamic_list JSON string into a list of string-keyed maps using fastjson.
 */
package com.priretec.funverse.ui.chat

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference

/** `dynamic_list` JSON 解析为 Map 列表，失败或空内容返回 null。 */
fun parseDynamicList(contentJson: String?): List<Map<String, Any>>? {
    if (contentJson.isNullOrBlank()) return null
    return try {
        JSON.parseObject(
            contentJson,
            object : TypeReference<List<Map<String, Any>>>() {},
        )
    } catch (e: Exception) {
        // Any parse exception yields null, just like blank input, so callers cannot tell the two
        // cases apart.
        null
    }
}
