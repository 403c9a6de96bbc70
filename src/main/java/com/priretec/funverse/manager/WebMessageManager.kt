/*
 * Keeps one shared list of WebMessageBean behind the object's lock. setMessages swaps in a freshly
 * fetched list, the mark and claim methods change the stored beans in place, and the readers
 * return either a copy of the list or a count. The beans themselves are not copied, so a change
 * made here shows through any reference a caller still holds.
 */
package com.priretec.funverse.manager

import com.priretec.funverse.bean.WebMessageBean

/**
 * 站内信全局仓库：保存最近一次拉取的站内信列表，列表页与详情弹窗在领取、已读后同步到这里，
 * 供其他页面读取未读与待领取数量。
 */
object WebMessageManager {

    private val messages = mutableListOf<WebMessageBean>()

    /**
     * 当前站内信（副本）
     */
    @Synchronized
    fun getMessages(): List<WebMessageBean> = messages.toList()

    /**
     * 未读数量
     */
    @Synchronized
    fun unreadCount(): Int = messages.count { it.isUnread }

    /**
     * 待领取奖励的数量
     */
    @Synchronized
    fun claimableCount(): Int = messages.count { it.status == WebMessageBean.STATUS_UNCLAIMED && !it.isTextMessage }

    /**
     * 用新拉取的列表替换仓库内容
     */
    @Synchronized
    fun setMessages(list: List<WebMessageBean>) {
        // Clearing and refilling happen under one lock, so no reader sees an empty or half-filled
        // list.
        messages.clear()
        messages.addAll(list)
    }

    /**
     * 标记一条为已读；id 不在仓库中时什么也不做
     */
    @Synchronized
    fun markAsRead(id: String) {
        messages.firstOrNull { it.id == id }?.markAsRead()
    }

    /**
     * 一条奖励已领取：置为已领取并已读
     */
    @Synchronized
    fun claimReward(id: String) {
        messages.firstOrNull { it.id == id }?.let {
            it.status = WebMessageBean.STATUS_CLAIMED
            it.markAsRead()
        }
    }

    /**
     * 全部领取：所有待领取的置为已领取并已读
     */
    @Synchronized
    fun claimAllRewards() {
        // Unlike claimableCount, this also claims text messages whose status is unclaimed.
        messages.filter { it.status == WebMessageBean.STATUS_UNCLAIMED }.forEach {
            it.status = WebMessageBean.STATUS_CLAIMED
            it.markAsRead()
        }
    }

    /**
     * 全部已读
     */
    @Synchronized
    fun markAllAsRead() {
        messages.forEach { it.markAsRead() }
    }
}
