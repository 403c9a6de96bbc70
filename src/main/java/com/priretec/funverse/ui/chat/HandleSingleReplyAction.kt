/*
 * Saves one generated reply, links its image message and, after the last reply of a batch,
 * advances the chat counter and reports finished tasks. invoke first gets the stored row id from
 * ChatActivityHandleSingleReplyDbId1, puts it on the UI bean and, when opened from the chat list,
 * on activity.lastInsertedMasterMsgId on the main thread. State is shared through ChatActivity
 * (totalChatData, chatNum) and DataStoreManager (chatNum, taskMap).
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.ChatImageMsgBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.ChatTextMsgBean
import com.priretec.funverse.bean.ReplyBean
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Save one generated reply and update UI-related state.
 */
class HandleSingleReplyAction(
    private val isFromChatList: Boolean,
    private val activity: ChatActivity,
    private val msgItemDB: ChatMsgBean,
    private val isLast: Boolean,
    private val msgItemUI: ChatMsgBean,
    private val reply: ReplyBean,
    private val imageMsgForUI: ChatImageMsgBean?,
    private val msgContent: Ref.ObjectRef<String>,
    private val total: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // 插入到数据库：ChatActivityHandleSingleReplyDbId1 stores the row with its row id as msgId; from the
        // chat list, all replies of one batch share the first reply's row.
        val mid = ChatActivityHandleSingleReplyDbId1(isFromChatList, activity, msgItemDB, isLast)(scope)

        // The UI bean takes the database id so the image backfill below can match it by id.
        msgItemUI.id = mid

        if (isFromChatList) {
            scope.withContextMain {
                activity.lastInsertedMasterMsgId = mid
            }
        }

        // 插入到数据库
        if (isLast && !reply.image_prompt.isNullOrEmpty()) {
            // The image message is written only with the last reply of a batch and gets the same
            // id as its text row.
            imageMsgForUI?.msgId = mid
            AppDatabase.getInstance().messageDao().insertImageMsg(imageMsgForUI!!)
            // 为对应的文本消息回填图片消息的 msgId
            for (j in activity.totalChatData.indices.reversed()) {
                val textItem = activity.totalChatData[j] as? ChatTextMsgBean
                val msgId = textItem?.chatMsg?.id
                if ((msgId == 0L || msgId == mid) && textItem?.chatImageMsg != null) {
                    textItem.chatImageMsg?.msgId = mid
                    break
                }
            }
        }

        if (isLast) {
            // Counted once per batch, not per reply, and saved to DataStoreManager.
            activity.chatNum++
            DataStoreManager.chatNum = activity.chatNum

            if (activity.chatNum >= 1) {
                // Each threshold block requests its task only when taskMap holds 0 for that key; a
                // missing key skips it. With chatNum 10, tasks "8", "10" and "7" are checked.
                DataStoreManager.taskMap["8"]?.also { if (it == 0) Request.completeTasks("8").request(onSuccess = ChatActivityHandleSingleReply3()) }
            }

            if (activity.chatNum >= 8) {
                DataStoreManager.taskMap["10"]?.also { if (it == 0) Request.completeTasks("10").request(onSuccess = ChatActivityHandleSingleReply4()) }
            }

            if (activity.chatNum >= 10) {
                DataStoreManager.taskMap["7"]?.also { if (it == 0) Request.completeTasks("7").request(onSuccess = ChatActivityHandleSingleReply5()) }
            }

            if (activity.chatNum >= 15) {
                DataStoreManager.taskMap["6"]?.also { if (it == 0) Request.completeTasks("6").request(onSuccess = { ChatActivityHandleSingleReplyResetChatNum(activity)(it) }) }
                // Sends the content length and the rest of total, e.g. total 120 and content 80
                // give 80 and 40.
                Request.chatNum("15", AiChatManager.robotBean!!.id.toString(), msgContent.element.length, total - msgContent.element.length)
                    .request(onSuccess = { ChatActivityHandleSingleReplyResetChatNumQuiet(activity)(it) })
            }
        }
    }
}
