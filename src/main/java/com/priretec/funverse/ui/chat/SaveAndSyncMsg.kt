package com.priretec.funverse.ui.chat

import com.theokanning.openai.completion.chat.ChatMessage
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.manager.AiChatManager
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

private const val DEFAULT_CHAT_JSON =
    "{\n  \"chat_data\": {\n    \"dialogue\": \"\",\n    \"action\": \"\",\n    \"inner_os\": \"\"\n  },\n  \"score\": 0,\n  \"cur_rel\": \"\",\n  \"device_data\": {\n    \"vibration\": 0,\n    \"suction\": 0,\n    \"index\": 0,\n    \"stage\": \"\"\n  }\n}"

/**
 * Persist assistant message to the database, update the in-memory AI context,
 * and notify the UI.
 *
 * @param scope        CoroutineScope of the calling coroutine (used for UI update).
 * @param msgId        Database row ID.
 * @param content      New dialogue text to write back.
 * @param uiMsg        The [ChatMsgBean] shown in the UI to update.
 */
suspend fun ChatActivity.saveAndSyncMsg(
    scope: CoroutineScope, msgId: Long,
    content: String,
    uiMsg: ChatMsgBean,
) {
    val msgDao = AppDatabase.getInstance().messageDao()
    // 获取包含 JSON 结构的内容
    val message = msgDao.getMsgById(msgId) ?: return
    // Captured before the rewrite because the AI context list is matched on the exact stored
    // string.
    val oldContentJsonStr = message.content

    // 1. 从数据库拿出原有的 JSON，如果为空给个默认值
    val parsedJson = try {
        // Null or unparsable content falls back to the default structure, so the new dialogue is
        // still stored.
        JSONObject(message.content ?: DEFAULT_CHAT_JSON)
    } catch (e: Exception) {
        JSONObject(DEFAULT_CHAT_JSON)
    }

    // 2. 更新 JSON 中的 dialogue 字段
    if (parsedJson.has("chat_data")) {
        val chatData = parsedJson.getJSONObject("chat_data")
        chatData.put("dialogue", content)
        chatData.put("action", "")
    }
    val updatedJsonStr = parsedJson.toString()

    // 3. 写回数据库
    message.content = updatedJsonStr
    msgDao.updateMsg(message)

    // 4. 更新 AI 上下文列表 Finding by original JSON
    synchronized(AiChatManager.messageList) {
        // Only the first exact match is replaced, and its role is kept. With no match, the context
        // stays as it is.
        val index = AiChatManager.messageList.indexOfFirst { it.content == oldContentJsonStr }
        if (index != -1) {
            val oldItem = AiChatManager.messageList[index]
            AiChatManager.messageList[index] = ChatMessage(oldItem.role, updatedJsonStr)
        }
    }

    scope.withContextMain { updateSendMsgUi(uiMsg, content) }
}
