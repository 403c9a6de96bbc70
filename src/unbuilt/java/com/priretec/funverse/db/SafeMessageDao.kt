/*
 * Wraps a MessageDao so that every call is forwarded to the wrapped instance through one guard,
 * safeCall. The guard absorbs exceptions that isDiskFull accepts, shows a toast and returns a
 * neutral value chosen per return type: an empty list, 0, -1L, null or Unit. Every other exception
 * is rethrown unchanged, so callers see the same behaviour as the wrapped DAO except when the disk
 * is full. The wrapped DAO is the only state. Because each call is guarded on its own, a sequence
 * of calls is not atomic: one absorbed failure does not stop the next call from running.
 */
package com.priretec.funverse.db

import com.priretec.funverse.bean.ChatImageMsgBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.ChatSummaryBean
import com.priretec.funverse.bean.LongSummaryBean
import com.priretec.funverse.bean.MessageHasLong
import com.priretec.funverse.bean.ShortMemoryBean
import com.priretec.funverse.ext.isDiskFull
import unnamed.ToastHelper

/**
 * Implements the same interface as the DAO it receives, so it can be passed anywhere a MessageDao
 * is expected. Every override forwards its arguments unchanged to the same-named method on the
 * wrapped DAO.
 */
class SafeMessageDao(
    private val delegate: MessageDao
) : MessageDao {
    // Runs the delegate call; when the disk is full it shows a toast and returns the fallback, other errors are rethrown.
    private suspend fun <T> safeCall(
        fallback: T,
        block: suspend () -> T
    ): T {
        // The try is used as an expression, so on success the block's own result is returned as is
        // and the fallback is never evaluated.
        return try {
            block()
        } catch (e: Exception) {
            // The stack trace is printed for every failure, including the ones rethrown below, so
            // a rethrown error can appear in the log before the caller handles it.
            e.printStackTrace()
            // Only exceptions that isDiskFull accepts are swallowed. Everything else, including
            // errors the caller might expect to handle, leaves through the throw below.
            if (e.isDiskFull()) {
                // The toast is shown once per failing call, so several guarded calls failing in a
                // row each show their own toast.
                ToastHelper.showToast("磁盘空间不足")
                // This non-local return exits safeCall with the caller-chosen fallback. The
                // disk-full exception is then lost to the caller apart from the printed trace.
                return fallback
            }
            // Rethrowing the caught instance keeps its original type and stack for the caller.
            throw e
        }
    }

    override suspend fun getAllMsg(userId: String): List<ChatMsgBean> {
        // An empty list is returned both when the user has no messages and when the disk was full,
        // so callers cannot tell the two apart.
        return safeCall(emptyList()) {
            delegate.getAllMsg(userId)
        }
    }

    override suspend fun getMsgCountAfterId(
        robotId: String,
        msgId: Long,
        userId: String
    ): Int {
        // A fallback of 0 looks the same as "no messages after msgId". For example, a disk-full
        // failure while 5 newer messages exist is still reported as 0.
        return safeCall(0) {
            delegate.getMsgCountAfterId(robotId, msgId, userId)
        }
    }

    override suspend fun getMsgByIds(msgIds: List<Long>): List<ChatMsgBean> {
        return safeCall(emptyList()) {
            delegate.getMsgByIds(msgIds)
        }
    }

    override suspend fun getMsgById(msgId: Long): ChatMsgBean? {
        // The null fallback matches the nullable return, so a disk-full failure reads as "no
        // message with this id".
        return safeCall(null) {
            delegate.getMsgById(msgId)
        }
    }

    override suspend fun getAllMsgBySelf(
        robotId: String,
        self: Boolean
    ): List<ChatMsgBean> {
        return safeCall(emptyList()) {
            delegate.getAllMsgBySelf(robotId, self)
        }
    }

    override suspend fun getAllMsgCountAfterId(
        robotId: String,
        msgId: Long,
        userId: String
    ): Int {
        return safeCall(0) {
            delegate.getAllMsgCountAfterId(robotId, msgId, userId)
        }
    }

    override suspend fun getMsgByRobotId(
        robotId: String,
        userId: String
    ): List<ChatMsgBean> {
        return safeCall(emptyList()) {
            delegate.getMsgByRobotId(robotId, userId)
        }
    }

    override suspend fun getShowMsgByRobotId(
        robotId: String,
        showType: String,
        userId: String
    ): List<ChatMsgBean> {
        return safeCall(emptyList()) {
            delegate.getShowMsgByRobotId(robotId, showType, userId)
        }
    }

    override suspend fun insertMsg(msg: ChatMsgBean): Long {
        // The fallback is -1L, which callers can test to learn that the message was not stored. If
        // the wrapped DAO returns ids, a real row id would be distinct from it.
        return safeCall(-1L) {
            delegate.insertMsg(msg)
        }
    }

    override suspend fun insertMsgList(list: List<ChatMsgBean>): List<Long> {
        // On a disk-full failure the result is empty rather than one id per input item. For
        // example, inserting 3 messages yields a list of size 0 instead of 3, which a caller
        // comparing sizes can detect.
        return safeCall(emptyList()) {
            delegate.insertMsgList(list)
        }
    }

    override suspend fun updateMsg(msg: ChatMsgBean) {
        // For writes, the fallback is Unit. A disk-full failure is therefore silent to the caller
        // apart from the toast, and execution continues as if the update succeeded.
        safeCall(Unit) {
            delegate.updateMsg(msg)
        }
    }

    override suspend fun updateMp3Url(
        id: Long,
        mp3Url: String
    ) {
        safeCall(Unit) {
            delegate.updateMp3Url(id, mp3Url)
        }
    }

    override suspend fun deleteMsg(msg: ChatMsgBean) {
        safeCall(Unit) {
            delegate.deleteMsg(msg)
        }
    }

    override suspend fun deleteMsgById(msgId: Long) {
        safeCall(Unit) {
            delegate.deleteMsgById(msgId)
        }
    }

    override suspend fun deleteMsgAfterId(
        robotId: String,
        msgId: Long,
        userId: String
    ) {
        // If this delete is absorbed, messages after msgId stay in place while any later delete
        // calls by the caller still run. Related rows can then disagree.
        safeCall(Unit) {
            delegate.deleteMsgAfterId(robotId, msgId, userId)
        }
    }

    override suspend fun deleteMsgRobotId(
        robotId: String,
        userId: String
    ) {
        safeCall(Unit) {
            delegate.deleteMsgRobotId(robotId, userId)
        }
    }

    override suspend fun deleteAllMsg(userId: String) {
        safeCall(Unit) {
            delegate.deleteAllMsg(userId)
        }
    }

    override suspend fun insertSummary(summary: ChatSummaryBean) {
        safeCall(Unit) {
            delegate.insertSummary(summary)
        }
    }

    override suspend fun getAllSummariesByRobotId(
        robotId: String,
        userId: String
    ): List<ChatSummaryBean> {
        // The summaries for this robot and user come back unchanged on success and as an empty
        // list on a disk-full failure.
        return safeCall(emptyList()) {
            delegate.getAllSummariesByRobotId(robotId, userId)
        }
    }

    override suspend fun getSummaryByRobotId(
        robotId: String,
        userId: String
    ): ChatSummaryBean? {
        return safeCall(null) {
            delegate.getSummaryByRobotId(robotId, userId)
        }
    }

    override suspend fun getClosestSummaryBeforeId(
        robotId: String,
        msgId: Long,
        userId: String
    ): ChatSummaryBean? {
        // The null fallback is the same value used when no summary precedes msgId, so a caller
        // looking for the nearest earlier summary treats a full disk as "none found".
        return safeCall(null) {
            delegate.getClosestSummaryBeforeId(robotId, msgId, userId)
        }
    }

    override suspend fun getSummaryCount(
        robotId: String,
        userId: String
    ): Int {
        // A count of 0 on failure is indistinguishable from a robot and user with no summaries.
        return safeCall(0) {
            delegate.getSummaryCount(robotId, userId)
        }
    }

    override suspend fun deleteSummaryById(
        robotId: String,
        msgId: Long,
        userId: String
    ) {
        safeCall(Unit) {
            delegate.deleteSummaryById(robotId, msgId, userId)
        }
    }

    override suspend fun deleteSummaryByRobotId(
        robotId: String,
        userId: String
    ) {
        safeCall(Unit) {
            delegate.deleteSummaryByRobotId(robotId, userId)
        }
    }

    override suspend fun deleteSummaryAfterId(
        robotId: String,
        msgId: Long,
        userId: String
    ) {
        safeCall(Unit) {
            delegate.deleteSummaryAfterId(robotId, msgId, userId)
        }
    }

    override suspend fun getMessageHasLong(
        msgId: Long,
        userId: String
    ): Boolean? {
        // The result is a nullable Boolean, so null covers both "no flag stored for this message"
        // and a disk-full failure, while true and false pass through unchanged.
        return safeCall(null) {
            delegate.getMessageHasLong(msgId, userId)
        }
    }

    override suspend fun getMessageHasLongListByRobotId(
        robotId: String,
        userId: String
    ): List<MessageHasLong> {
        return safeCall(emptyList()) {
            delegate.getMessageHasLongListByRobotId(robotId, userId)
        }
    }

    override suspend fun getLatestMsgIdWithHasLong(
        robotId: String,
        userId: String
    ): Long? {
        // Null here means either that no message carries the flag or that the read failed on a
        // full disk.
        return safeCall(null) {
            delegate.getLatestMsgIdWithHasLong(robotId, userId)
        }
    }

    override suspend fun insertMessageHasLong(flag: MessageHasLong) {
        safeCall(Unit) {
            delegate.insertMessageHasLong(flag)
        }
    }

    override suspend fun updateMessageHasLong(
        msgId: Long,
        hasLong: Boolean,
        userId: String
    ) {
        safeCall(Unit) {
            delegate.updateMessageHasLong(msgId, hasLong, userId)
        }
    }

    override suspend fun deleteMessageHasLongByMsgId(
        robotId: String,
        msgId: Long,
        userId: String
    ) {
        safeCall(Unit) {
            delegate.deleteMessageHasLongByMsgId(robotId, msgId, userId)
        }
    }

    override suspend fun deleteMessageHasLongByRobotId(
        robotId: String,
        userId: String
    ) {
        safeCall(Unit) {
            delegate.deleteMessageHasLongByRobotId(robotId, userId)
        }
    }

    override suspend fun deleteMessageHasLongAfterId(
        robotId: String,
        msgId: Long,
        userId: String
    ) {
        safeCall(Unit) {
            delegate.deleteMessageHasLongAfterId(robotId, msgId, userId)
        }
    }

    override suspend fun updateContent(
        id: Long,
        content: String
    ) {
        safeCall(Unit) {
            delegate.updateContent(id, content)
        }
    }

    override suspend fun insertImageMsg(imageMsg: ChatImageMsgBean) {
        safeCall(Unit) {
            // A failed image-message insert is swallowed, so a later getImageMsgById for the same
            // msgId would return null.
            delegate.insertImageMsg(imageMsg)
        }
    }

    override suspend fun getImageMsgById(
        robotId: String,
        msgId: Long,
        userId: String
    ): ChatImageMsgBean? {
        return safeCall(null) {
            // Lookup is keyed by robot, message and user together; the null fallback is identical
            // to "no image for this message".
            delegate.getImageMsgById(robotId, msgId, userId)
        }
    }

    override suspend fun deleteImageMsgById(
        robotId: String,
        msgId: Long,
        userId: String
    ) {
        safeCall(Unit) {
            delegate.deleteImageMsgById(robotId, msgId, userId)
        }
    }

    override suspend fun getImageMsgListByRobotId(
        robotId: String,
        userId: String
    ): List<ChatImageMsgBean> {
        return safeCall(emptyList()) {
            delegate.getImageMsgListByRobotId(robotId, userId)
        }
    }

    override suspend fun deleteImageMsgByRobotId(
        robotId: String,
        userId: String
    ) {
        safeCall(Unit) {
            delegate.deleteImageMsgByRobotId(robotId, userId)
        }
    }

    override suspend fun deleteImageMsgAfterId(
        robotId: String,
        msgId: Long,
        userId: String
    ) {
        safeCall(Unit) {
            delegate.deleteImageMsgAfterId(robotId, msgId, userId)
        }
    }

    override suspend fun insertLongSummary(summary: LongSummaryBean) {
        safeCall(Unit) {
            delegate.insertLongSummary(summary)
        }
    }

    override suspend fun getLongSummariesByRobotIdWithLimit(
        robotId: String,
        limit: Int,
        userId: String
    ): List<LongSummaryBean> {
        return safeCall(emptyList()) {
            // The limit is forwarded untouched. With limit 10, success gives what the wrapped DAO
            // returns for 10, and a disk-full failure gives an empty list.
            delegate.getLongSummariesByRobotIdWithLimit(robotId, limit, userId)
        }
    }

    override suspend fun insertShortMemory(memory: ShortMemoryBean) {
        safeCall(Unit) {
            delegate.insertShortMemory(memory)
        }
    }

    override suspend fun getShortMemories(
        robotId: String,
        limit: Int,
        userId: String
    ): List<ShortMemoryBean> {
        // Like the long-summary query, the limit is passed through unchanged and the fallback is
        // an empty list.
        return safeCall(emptyList()) {
            delegate.getShortMemories(robotId, limit, userId)
        }
    }

    override suspend fun getAllShortMemoriesByRobotId(
        robotId: String,
        userId: String
    ): List<ShortMemoryBean> {
        return safeCall(emptyList()) {
            delegate.getAllShortMemoriesByRobotId(robotId, userId)
        }
    }

    override suspend fun getAllLongSummariesByRobotId(
        robotId: String,
        userId: String
    ): List<LongSummaryBean> {
        return safeCall(emptyList()) {
            delegate.getAllLongSummariesByRobotId(robotId, userId)
        }
    }

    override suspend fun deleteShortMemoryById(id: Long) {
        // This delete takes only a primary id, unlike the robot, message and user variants below.
        // It is guarded the same way.
        safeCall(Unit) {
            delegate.deleteShortMemoryById(id)
        }
    }

    override suspend fun deleteLongSummaryById(
        robotId: String,
        msgId: Long,
        userId: String
    ) {
        safeCall(Unit) {
            delegate.deleteLongSummaryById(robotId, msgId, userId)
        }
    }

    override suspend fun deleteLongSummaryByPrimaryId(id: Long) {
        // It deletes by primary id rather than by msgId. A swallowed failure leaves the row in
        // place with no error raised.
        safeCall(Unit) {
            delegate.deleteLongSummaryByPrimaryId(id)
        }
    }

    override suspend fun deleteShortMemoryByMsgId(
        robotId: String,
        msgId: Long,
        userId: String
    ) {
        safeCall(Unit) {
            delegate.deleteShortMemoryByMsgId(robotId, msgId, userId)
        }
    }

    override suspend fun deleteShortMemoryByRobotId(
        robotId: String,
        userId: String
    ) {
        safeCall(Unit) {
            delegate.deleteShortMemoryByRobotId(robotId, userId)
        }
    }

    override suspend fun deleteLongSummaryByRobotId(
        robotId: String,
        userId: String
    ) {
        safeCall(Unit) {
            delegate.deleteLongSummaryByRobotId(robotId, userId)
        }
    }

    override suspend fun deleteShortMemoryAfterId(
        robotId: String,
        msgId: Long,
        userId: String
    ) {
        safeCall(Unit) {
            delegate.deleteShortMemoryAfterId(robotId, msgId, userId)
        }
    }

    override suspend fun deleteLongSummaryAfterId(
        robotId: String,
        msgId: Long,
        userId: String
    ) {
        safeCall(Unit) {
            // This is one of several "after id" deletes that each run under their own guard. An
            // absorbed failure here does not undo deletes already made by earlier calls.
            delegate.deleteLongSummaryAfterId(robotId, msgId, userId)
        }
    }

    override suspend fun getShortMemoryByMsgId(
        robotId: String,
        msgId: Long,
        userId: String
    ): ShortMemoryBean? {
        return safeCall(null) {
            delegate.getShortMemoryByMsgId(robotId, msgId, userId)
        }
    }

    override suspend fun getClosestShortMemoryBeforeId(
        robotId: String,
        msgId: Long,
        userId: String
    ): ShortMemoryBean? {
        return safeCall(null) {
            // A read failure on a full disk yields null, the same value as when no short memory
            // exists before msgId.
            delegate.getClosestShortMemoryBeforeId(robotId, msgId, userId)
        }
    }

    override suspend fun getClosestLongSummaryBeforeId(
        robotId: String,
        msgId: Long,
        userId: String
    ): LongSummaryBean? {
        return safeCall(null) {
            delegate.getClosestLongSummaryBeforeId(robotId, msgId, userId)
        }
    }

    override suspend fun getLongSummaryByMsgId(
        robotId: String,
        msgId: Long,
        userId: String
    ): LongSummaryBean? {
        return safeCall(null) {
            delegate.getLongSummaryByMsgId(robotId, msgId, userId)
        }
    }

    override suspend fun getLongSummaryCount(
        robotId: String,
        userId: String
    ): Int {
        // As with getSummaryCount, 0 is returned both for a robot with no long summaries and for a
        // disk-full failure.
        return safeCall(0) {
            delegate.getLongSummaryCount(robotId, userId)
        }
    }
}
