/*
 * Serializes an optional chat content list to JSON, returning an empty JSON array when the list is
 * null.
 */
package com.priretec.funverse.ui.chat

import com.xy.common.ext.toJsonString

fun chatContentJson(chatContentList: List<Map<String, Any>>?): String {
    return chatContentList?.toJsonString() ?: "[]"
}
