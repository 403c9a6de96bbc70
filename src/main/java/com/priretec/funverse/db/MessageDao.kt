package com.priretec.funverse.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.priretec.funverse.bean.ChatImageMsgBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.ChatSummaryBean
import com.priretec.funverse.bean.LongSummaryBean
import com.priretec.funverse.manager.UserManager

/**
 * Most queries are scoped to one user through a userId that defaults to UserManager.userId, read
 * again on every call. getAllMsgBySelf has no such filter and matches any user. Rows with
 * force_delete not 0 are skipped by the bulk deletes and by getAllMsg and getAllMsgBySelf.
 * deleteMsgById, getMsgById, getMsgByRobotId and getShowMsgByRobotId do not check force_delete.
 * Each "after id" delete uses >=, so the given message goes too. Each query touches only its own
 * table, so rolling a chat back means calling deleteMsgAfterId, deleteImageMsgAfterId and
 * deleteSummaryAfterId with the same msgId. For example, msgId 42 removes ids 42, 43 and on, along
 * with the images and summaries tied to them. getClosestSummaryBeforeId uses a strict <, so for 42
 * it returns the summary with the highest msgId of 41 or below. getSummaryByRobotId returns the
 * one with the highest msgId.
 * Long-term memories (long_summary_table) are tied to a message through its row id in msgId;
 * deleteLongSummaryByPrimaryId goes by the summary's own key and, like deleteMsgById, checks no
 * user. The per-message flag lives in message_has_long (MessageHasLong), not in the message table.
 */
@Dao
// The code that runs is MessageDao_Impl, with the SQL that it holds; a single-row read returns null
// on a miss.
interface MessageDao {

    // 插入消息
    @Insert
    suspend fun insertMsg(msg: ChatMsgBean): Long

    // 插入图像
    @Insert
    suspend fun insertImageMsg(imageMsg: ChatImageMsgBean)

    // 插入一组消息
    @Insert
    suspend fun insertMsgList(list: List<ChatMsgBean>) : List<Long>

    //插入总结记录
    @Insert
    suspend fun insertSummary(summary: ChatSummaryBean)

    // 删除消息
    @Delete
    suspend fun deleteMsg(msg: ChatMsgBean)

    // 删除单条消息
    @Query("DELETE FROM chat_messages where id=:msgId")
    suspend fun deleteMsgById(msgId: Long)

    // 删除一个聊天群的消息
    @Query("DELETE FROM chat_messages where force_delete=0 and robotId=:robotId and userId=:userId")
    suspend fun deleteMsgRobotId(robotId: String, userId: String = UserManager.userId)

    // 根据消息Id删除后面的所有消息（包括自己）
    @Query("DELETE FROM chat_messages where force_delete=0 and robotId=:robotId and userId=:userId and id>=:msgId")
    suspend fun deleteMsgAfterId(robotId: String, msgId: Long, userId: String = UserManager.userId)

    // 根据消息Id删除后面的所有图像消息（包括自己）
    @Query("DELETE FROM chat_image_messages where robotId=:robotId and userId=:userId and msgId>=:msgId")
    suspend fun deleteImageMsgAfterId(robotId: String, msgId: Long, userId: String = UserManager.userId)

    // 删除单条图像消息
    @Query("DELETE FROM chat_image_messages where robotId=:robotId and userId=:userId and msgId=:msgId")
    suspend fun deleteImageMsgById(robotId: String, msgId: Long, userId: String = UserManager.userId)

    // 删除一个聊天群的图像消息
    @Query("DELETE FROM chat_image_messages where robotId=:robotId and userId=:userId")
    suspend fun deleteImageMsgByRobotId(robotId: String, userId: String = UserManager.userId)

    // 根据消息Id删除后面的所有总结记录（包括自己）
    @Query("DELETE FROM chat_summary_record where robotId=:robotId and userId=:userId and msgId>=:msgId")
    suspend fun deleteSummaryAfterId(robotId: String, msgId: Long, userId: String = UserManager.userId)

    // 删除一个聊天群的总结记录
    @Query("DELETE FROM chat_summary_record where robotId=:robotId and userId=:userId")
    suspend fun deleteSummaryByRobotId(robotId: String, userId: String = UserManager.userId)

    // 删除所有消息
    @Query("DELETE FROM chat_messages where force_delete=0 and userId=:userId")
    suspend fun deleteAllMsg(userId: String = UserManager.userId)

    // 更新消息
    @Update
    suspend fun updateMsg(msg: ChatMsgBean)

    // 更新消息内容
    @Query("UPDATE chat_messages SET content=:content WHERE id = :id")
    suspend fun updateContent(id: Long, content: String)

    // 更新tts合成语音的源地址
    @Query("UPDATE chat_messages SET mp3Url=:mp3Url WHERE id = :id")
    suspend fun updateMp3Url(id: Long, mp3Url: String)

    // 查询所有聊天内容
    @Query("select * from chat_messages where force_delete=0 and userId=:userId order by id asc")
    suspend fun getAllMsg(userId: String = UserManager.userId): List<ChatMsgBean>

    // 查询自己的（或对方的）所有聊天内容
    @Query("select * from chat_messages where force_delete=0 and self=:self and robotId=:robotId order by id asc")
    suspend fun getAllMsgBySelf(robotId: String, self: Boolean = true): List<ChatMsgBean>


    // 查询单条消息
    @Query("select * from chat_messages where id=:msgId")
    suspend fun getMsgById(msgId: Long): ChatMsgBean?

    // 消息列表
    @Query("select * from chat_messages where robotId=:robotId and userId=:userId order by id asc")
    suspend fun getMsgByRobotId(robotId: String, userId: String = UserManager.userId): List<ChatMsgBean>

    // 消息列表
    @Query("select * from chat_messages where show_type=:showType and robotId=:robotId and userId=:userId order by id asc")
    suspend fun getShowMsgByRobotId(robotId: String, showType: String = "1", userId: String = UserManager.userId): List<ChatMsgBean>

    // 图像消息列表
    @Query("select * from chat_image_messages where robotId=:robotId and userId=:userId order by msgId asc")
    suspend fun getImageMsgListByRobotId(robotId: String, userId: String = UserManager.userId): List<ChatImageMsgBean>

    // 总结记录
    @Query("select * from chat_summary_record where robotId=:robotId and userId=:userId order by msgId desc limit 1")
    suspend fun getSummaryByRobotId(robotId: String, userId: String = UserManager.userId): ChatSummaryBean?

    // 查询ID前最近的一次总结记录
    @Query("select * from chat_summary_record where robotId=:robotId and userId=:userId and msgId<:msgId order by msgId desc limit 1")
    suspend fun getClosestSummaryBeforeId(robotId: String, msgId: Long, userId: String = UserManager.userId): ChatSummaryBean?

    // 查询单条图像消息
    @Query("select * from chat_image_messages where robotId=:robotId and userId=:userId and msgId=:msgId")
    suspend fun getImageMsgById(robotId: String, msgId: Long, userId: String = UserManager.userId): ChatImageMsgBean?

    // 长期记忆列表（按对话顺序：msgId 升序，同一 msgId 按主键升序）
    @Query("select * from long_summary_table where robotId=:robotId and userId=:userId order by msgId asc, id asc")
    suspend fun getAllLongSummariesByRobotId(robotId: String, userId: String = UserManager.userId): List<LongSummaryBean>

    // 长期记忆条数
    @Query("select count(*) from long_summary_table where robotId=:robotId and userId=:userId")
    suspend fun getLongSummaryCount(robotId: String, userId: String = UserManager.userId): Int

    // 按主键删除单条长期记忆
    @Query("DELETE FROM long_summary_table where id=:id")
    suspend fun deleteLongSummaryByPrimaryId(id: Long)

    // 更新消息的长期记忆标记（msgId 为消息的行 id）；没有该消息的标记行时不做任何改动
    @Query("UPDATE message_has_long SET hasLong=:hasLong WHERE msgId=:msgId and userId=:userId")
    suspend fun updateMessageHasLong(msgId: Long, hasLong: Boolean, userId: String = UserManager.userId)
}
