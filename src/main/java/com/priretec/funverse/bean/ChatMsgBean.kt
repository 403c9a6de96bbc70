/*
 * Turns a chat message's stored content into display text. The user's own messages pass through
 * unchanged. AI content is read as JSON, either a chatlist/chat_list array of speakers or a single
 * chat_data object, and formatted as bold name, bracketed action, dialogue and bracketed inner
 * thoughts. Content that is not JSON, or JSON of neither shape, comes back unchanged.
 */
package com.priretec.funverse.bean

import com.priretec.funverse.manager.UserManager
import org.json.JSONObject

data class ChatMsgBean(
    var content: String? = null,
    var mp3Url: String? = null,
    var msgId: String = "",
    var self: Boolean = false,
    var robotId: String? = null,
    var showType: String? = "1",
    var userId: String? = UserManager.userId,
    var isPlaying: Boolean = false,
    var id: Long = 0,
    var robotBean: AiRobotBean? = null,
    var isSelected: Boolean = false,
    @Transient
    var itemHeight: Int = 0
) {

    /**
     * 解析对话内容，提取 JSON 中的 dialogue 字段
     */
    fun parseDialogue(): String {
        val raw = content ?: return ""
        // Own messages are plain text and are never parsed.
        if (self) return raw
        
        // 尝试解析 JSON
        try {
            val json = JSONObject(raw)
            // Both key spellings are accepted, and the first one found wins.
            val chatList = json.optJSONArray("chatlist") ?: json.optJSONArray("chat_list")
            
            if (chatList != null && chatList.length() > 0) {
                val messages = kotlin.collections.ArrayList<String>()
                
                for (i in 0 until chatList.length()) {
                    val item = chatList.get(i)
                    val jsonItem = when (item) {
                        is String -> try { JSONObject(item) } catch (e: Exception) { null }
                        is JSONObject -> item
                        else -> null
                    }
                    
                    val name = jsonItem?.optString("name") ?: ""
                    // Entries without a chat_data object contribute nothing.
                    val chatData = jsonItem?.optJSONObject("chat_data") ?: continue
                    val action = chatData.optString("action")
                    val dialogue = chatData.optString("dialogue")
                    val innerOs = chatData.optString("inner_os")
                    
                    var msgText = dialogue
                    if (action.isNotEmpty()) {
                        msgText = "($action) $dialogue"
                    }
                    if (innerOs.isNotEmpty()) {
                        msgText = "$msgText($innerOs)"
                    }
                    
                    if (name.isNotEmpty()) {
                        // Example: name Ann, action smiles, dialogue Hi and inner_os nervous give
                        // "**Ann**\n(smiles) Hi(nervous)".
                        msgText = "**$name**\n$msgText"
                    }
                    
                    if (msgText.isNotEmpty()) {
                        messages.add(msgText)
                    }
                }
                // If no entry yields text, control falls through to the single chat_data check and
                // then to the raw content.
                if (messages.isNotEmpty()) return messages.joinToString("\n")
            }
            
            val chatData = json.optJSONObject("chat_data")
            if (chatData != null) {
                // chat_data may wrap a second chat_data level, which is then used; the name still
                // comes from the top level.
                val innerChatData = if (chatData.has("chat_data")) {
                    chatData.optJSONObject("chat_data")
                } else {
                    chatData
                }
                val name = json.optString("name") ?: ""
                val action = innerChatData?.optString("action") ?: ""
                val dialogue = innerChatData?.optString("dialogue") ?: ""
                val innerOs = innerChatData?.optString("inner_os") ?: ""
                
                var msgText = if (action.isNotEmpty()) "($action) $dialogue" else dialogue
                if (innerOs.isNotEmpty()) {
                    msgText = "$msgText($innerOs)"
                }
                if (name.isNotEmpty()) {
                    return "**$name**\n$msgText"
                }
                return msgText
            }
        } catch (e: Exception) {
            // 不是 JSON，返回原始内容
        }
        // Reached for non-JSON input, where JSONObject throws, and for JSON of neither shape.
        return raw
    }

}
