/*
 * Turns recall notices into incoming chat messages and saves them in one batch. Each notice with
 * non-empty content becomes a ChatMsgBean built from a fixed JSON template whose
 * chat_data.dialogue holds that content. The bean gets self false, showType "1", and the notice's
 * digital_id as its robot id.
 */
package com.priretec.funverse.ui.main

import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.JpushRecallBean
import com.priretec.funverse.db.AppDatabase
import org.json.JSONObject

suspend fun saveJpushRecall(recallList: List<JpushRecallBean>) {
    val chatList = mutableListOf<ChatMsgBean>()
    recallList.forEach {
        try {
            if (!it.content.isNullOrEmpty()) {
                // A fresh template is parsed for each notice so one message's dialogue cannot
                // carry into the next; every other field keeps its zero or empty value.
                val json = JSONObject("{\n" +
                        "  \"chat_data\": {\n" +
                        "    \"dialogue\": \"\",\n" +
                        "    \"action\": \"\",\n" +
                        "    \"inner_os\": \"\"\n" +
                        "  },\n" +
                        "  \"score\": 0,\n" +
                        "  \"cur_rel\": \"\",\n" +
                        "  \"device_data\": {\n" +
                        "    \"vibration\": 0,\n" +
                        "    \"suction\": 0,\n" +
                        "    \"index\": 0,\n" +
                        "    \"stage\": \"\"\n" +
                        "  }\n" +
                        "}")
                val chatData = json.getJSONObject("chat_data")
                chatData.put("dialogue", it.content)
                val chatMsgBean = ChatMsgBean(json.toString())
                chatMsgBean.robotId = it.digital_id.toString()
                chatMsgBean.self = false
                chatMsgBean.showType = "1"
                chatList.add(chatMsgBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // The database is only called when at least one message was built.
    if (chatList.isNotEmpty()) {
        AppDatabase.instance.messageDao().insertMsgList(chatList)
    }
}
