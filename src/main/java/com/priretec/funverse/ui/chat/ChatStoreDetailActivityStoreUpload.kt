/*
 * Uploads a chat archive for the robot: the stored summary plus up to 3000 shown messages, each
 * with its closest earlier summary and any image, serialized to JSON on a background dispatcher
 * and posted with store and unlock fields. The loading dialog shown first is dismissed in both
 * callbacks, and success also closes the activity.
 */
package com.priretec.funverse.ui.chat

import com.xy.common.ext.toJsonString
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.network.Request
import unnamed.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChatStoreDetailActivity.uploadStoreArchive(scope: CoroutineScope) {
    scope.withContextMain { showLoading("正在上传存档...") }

    val robotIdValue = robotId!!

    // 获取数据库实例
    val messageDao = AppDatabase.getInstance().messageDao()

    // 1. robotSummary
    val summaryText = AppDatabase.getInstance().messageDao()
        .getSummaryByRobotId(robotIdValue)?.summary ?: ""

    // 2. chatContentList
    val fullMsgs = messageDao.getShowMsgByRobotId(robotIdValue)?.reversed()
    // The list is reversed before takeLast, so with 5000 messages, entries 2000 to 4999 of the
    // reversed order are sent.
    val limitedMsgs = fullMsgs?.takeLast(3000)

    val chatContentList = limitedMsgs?.map {
        // Each message triggers two more DAO queries, so up to 6000 extra lookups run here.
        val summary = messageDao.getClosestSummaryBeforeId(
            robotId = robotIdValue,
            msgId = it.id
        )

        val image = messageDao.getImageMsgById(robotIdValue, it.id)?.let { image ->
            mapOf(
                "image_url" to image.imageUrl,
                "image_prompt" to image.imagePrompt,
                "task_id" to image.task_id
            )
        }

        mapOf(
            "role" to if (it.self) "user" else "assistant",
            "content" to it.content,
            "summary" to (summary?.summary ?: ""),
            "images" to image
        )
    }

    // 3. 转换为 JSON
    val chatContentJson = withContext(Dispatchers.Default) {
        // A null message list becomes an empty JSON array.
        chatContentList?.let { it.toJsonString() } ?: "[]"
    }

    // storeBean must be non-null here, while a missing count, title or score falls back to "0",
    // empty text or 0.
    val function = Request.reportAiChat(
        storeBean!!.chat_num?.toString() ?: "0",
        storeBean!!.user_setting_title ?: "",
        robotIdValue,
        summaryText,
        chatContentJson,
        "",
        AiChatManager.robotBean?.user_unlock_status?.score?.toInt()?: 0,
    )
    function.request(
        viewModel,
        onError = {
            dismissLoading()
            ToastHelper.show("上传失败: ${it.message}")
        },
        onSuccess = {
            dismissLoading()
            ToastHelper.show("存档上传成功")
            finish()
        }
    )
}
