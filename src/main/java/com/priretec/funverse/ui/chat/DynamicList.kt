/*
 * Parses a stored chat record's JSON content into a list of string-keyed maps.
 */
package com.priretec.funverse.ui.chat

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.priretec.funverse.bean.ChatStoreBean

internal fun dynamicList(session: ChatStoreBean): List<Map<String, Any>>? = try {
    if (!session.chat_content.isNullOrBlank())
        // Blank content or any parse exception yields null instead of throwing.
        JSON.parseObject(session.chat_content, object : TypeReference<List<Map<String, Any>>>() {}) else null
} catch (_: Exception) { null }
