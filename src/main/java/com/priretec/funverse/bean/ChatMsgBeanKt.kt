/*
 * Prepares chat history for display in two steps. processed splits each AI reply into one message
 * per chatlist entry, formatted as in parseDialogue and keeping the source id, and reduces other
 * AI content to dialogue text. enrichWithImages then wraps each message as a list item and
 * attaches the image message stored under its id. Split pieces share an id, so they form one group
 * there, and only the group's final piece gets the image.
 */
package com.priretec.funverse.bean

import org.json.JSONObject

/**
 * 将消息列表和图片消息Map组合为多类型Item列表
 * 
 * 规则：
 * - AI回复带图片且是同 id 组内最后一条 → 图文消息Item
 * - AI回复带图片但不是组内最后一条 → 只显示回复文本
 * - 用户自己的图片消息 → 单独一个图片消息Item
 * - 无图片的消息 → 正常文本消息Item
 */
fun List<ChatMsgBean>.enrichWithImages(
    imageMsgMap: Map<Long, ChatImageMsgBean>
): List<com.chad.library.adapter.base.entity.MultiItemEntity> {

    val result = kotlin.collections.ArrayList<com.chad.library.adapter.base.entity.MultiItemEntity>()

    // 按 id 分组消息（一个图片消息可能有多条AI回复）
    val msgIdGroups = kotlin.collections.LinkedHashMap<Long, kotlin.collections.ArrayList<ChatMsgBean>>()
    for (msg in this) {
        msgIdGroups.getOrPut(msg.id) { kotlin.collections.ArrayList() }.add(msg)
    }

    for (i in this.indices) {
        val msg = this[i]
        val imgMsg = imageMsgMap[msg.id]

        if (imgMsg != null && !msg.self) {
            // AI回复带图片：检查是否属于同一组的最后一条
            val groupMsgs = msgIdGroups[msg.id]
            // Identity is used instead of data-class equality, so an equal copy earlier in the
            // group is not taken for the last one. Example: three AI messages with id 5 and an
            // image under 5 give two text items, then one text-and-image item.
            val isLastInGroup = groupMsgs?.lastOrNull() === msg

            if (isLastInGroup) {
                // 组内最后一条 → 图文消息
                result.add(ChatTextMsgBean(msg, imgMsg))
            } else {
                // 组内非最后一条 → 只显示回复文本
                result.add(ChatTextMsgBean(msg))
            }
        } else if (imgMsg != null && msg.self) {
            // 用户自己的图片消息 → 单独图片消息
            result.add(ChatImgMsgBean(msg, imgMsg))
        } else {
            // 无图片的普通消息
            result.add(ChatTextMsgBean(msg))
        }
    }

    return result
}

/**
 * 用正则从消息内容中提取第一个 dialogue 字段的值
 */
private fun extractDialogue(rawContent: String): String {
    // Each pattern captures the quoted text after the first "dialogue" key, up to the next double
    // quote.
    val patterns = listOf(
        """"dialogue"\s*:\s*"([^"]*)"""".toRegex(),
        """"dialogue"\s*:\s*"([^"]*)"""".toRegex()
    )
    for (pattern in patterns) {
        val match = pattern.find(rawContent)
        if (match != null) {
            return match.groupValues[1]
        }
    }
    return ""
}

/**
 * 处理消息列表：
 * 1. 自己发送的消息原样保留
 * 2. AI 消息中 chatList 的每一条拆成单独的消息（从后往前）
 */
fun List<ChatMsgBean>.processed(): List<ChatMsgBean> {
    val result = kotlin.collections.ArrayList<ChatMsgBean>()
    
    for (msg in this) {
        // 自己发送的消息原样保留
        if (msg.self) {
            result.add(msg)
            continue
        }
        
        // 解析这条消息中的 dialogue
        val raw = msg.content ?: ""
        try {
            val json = JSONObject(raw)
            val chatList = json.optJSONArray("chatlist") ?: json.optJSONArray("chat_list")
            
            if (chatList != null && chatList.length() > 0) {
                // 从后往前遍历
                for (i in chatList.length() - 1 downTo 0) {
                    val item = chatList.get(i)
                    val jsonItem = when (item) {
                        is String -> try { JSONObject(item) } catch (e: Exception) { null }
                        is JSONObject -> item
                        else -> null
                    }
                    val name = jsonItem?.optString("name") ?: ""
                    val chatData = jsonItem?.optJSONObject("chat_data") ?: continue
                    val action = chatData.optString("action")
                    val dialogue = chatData.optString("dialogue")
                    val innerOs = chatData.optString("inner_os")
                    // An absent or empty mp3_url becomes null rather than an empty string.
                    val mp3Url = chatData.optString("mp3_url")
                    
                    var text = dialogue
                    if (action.isNotEmpty()) text = "($action) $text"
                    if (innerOs.isNotEmpty()) text = "$text($innerOs)"
                    if (name.isNotEmpty()) text = "**$name**\n$text"
                    
                    if (text.isNotEmpty()) {
                        result.add(msg.copy(
                            content = text,
                            mp3Url = mp3Url.ifEmpty { null },
                            id = msg.id
                        ))
                    }
                }
                // A non-empty list ends handling of this message even when no entry produced text,
                // in which case the message adds nothing to the result.
                continue
            }
            
            // 检查有没有 chat_data
        val chatData = json.optJSONObject("chat_data")
            if (chatData != null) {
                // Uses the same nesting rule as parseDialogue, but the text is added even when
                // empty, and mp3Url is kept from the source.
                val innerChatData = if (chatData.has("chat_data")) {
                    chatData.optJSONObject("chat_data")
                } else chatData
                val name = json.optString("name") ?: ""
                val action = innerChatData?.optString("action") ?: ""
                val dialogue = innerChatData?.optString("dialogue") ?: ""
                val innerOs = innerChatData?.optString("inner_os") ?: ""
                
                var text = if (action.isNotEmpty()) "($action) $dialogue" else dialogue
                if (innerOs.isNotEmpty()) text = "$text($innerOs)"
                if (name.isNotEmpty()) text = "**$name**\n$text"
                
                result.add(msg.copy(content = text))
                continue
            }
            
            // 其他 JSON 交给 parseDialogue 处理
            result.add(msg.copy(content = msg.parseDialogue()))
        } catch (e: Exception) {
            // 不是 JSON，用正则提取 dialogue
            val extracted = extractDialogue(raw)
            if (extracted.isNotEmpty()) {
                result.add(msg.copy(content = extracted))
            } else {
                // With no dialogue match, parseDialogue's own JSON parse also fails, so it returns
                // the raw content.
                result.add(msg.copy(content = msg.parseDialogue()))
            }
        }
    }
    return result
}
