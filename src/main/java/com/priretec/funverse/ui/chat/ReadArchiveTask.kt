package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.ChatImageMsgBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.ChatStoreBean
import com.priretec.funverse.bean.ChatSummaryBean
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.withContextMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ToastHelper

/** 清空 rid 对应的消息、摘要和图片记录，再把归档内容写入消息库，最后回到主线程处理 */
suspend fun ChatStoreDetailActivity.readArchive(scope: CoroutineScope, rid: String, session: ChatStoreBean) {
    // These deletes run only after the archive has been parsed and checked, so the old rows for rid
    // stay if the archive fails to load.
    val dao = AppDatabase.getInstance().messageDao()

    try {
        // 归档内容在后台线程解析，写库仍在当前协程上下文中进行
        val messages = withContext(Dispatchers.Default) {
            dynamicList(session)
        }
        // dynamicList gives null when the content does not parse.
        if (messages == null || messages.any { it !is Map<*, *> }) {
            throw IllegalArgumentException("archive content does not parse")
        }
        dao.deleteMsgRobotId(rid)
        dao.deleteSummaryByRobotId(rid)
        dao.deleteImageMsgByRobotId(rid)
        for (m in messages) {
            // Every element was checked above to be a map.
            val item = m as Map<*, *>
            val role = item["role"] as? String
            val content = item["content"] as? String
            val summary = item["summary"] as? String
            val images = item["images"] as? Map<*, *>

            val msgBean = ChatMsgBean(content)
            msgBean.robotId = rid
            // Any other role, or a missing one, is stored as not self.
            msgBean.self = (role == "user")
            msgBean.showType = "1"
            // The returned id links the summary and image rows to this message.
            val msgId = dao.insertMsg(msgBean)

            if (summary != null && summary.isNotEmpty()) {
                dao.insertSummary(ChatSummaryBean(rid, msgId, summary))
            }

            if (images != null) {
                val imageUrl = images["image_url"] as? String ?: ""
                val imagePrompt = images["image_prompt"] as? String ?: ""
                val taskId = images["task_id"] as? String ?: ""
                // Missing image fields become empty strings; a row is written only if the URL
                // or the prompt is present.
                if (imageUrl.isNotEmpty() || imagePrompt.isNotEmpty()) {
                    dao.insertImageMsg(ChatImageMsgBean(rid, msgId, imageUrl, imagePrompt, taskId))
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        scope.withContextMain {
            dismissLoading()
            ToastHelper.show("读取存档失败")
        }
        return
    }

    // Reached only after success.
    scope.withContextMain {
        finishReadArchive(session)
    }
}
