/*
 * Holds one inbox message parsed from JSON by fastjson field names, and lets it pass between
 * Android components through a hand-written Parcelable. The write and read sequences must mirror
 * each other field by field, because the parcel carries no names, only order. Rewards nest inside
 * the message and are parceled through SiteInboxRewardBean's own writer and CREATOR. A separate
 * extension turns a received reward into the label, amount text and icon the coupon dialog shows.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

import com.alibaba.fastjson.annotation.JSONField

import com.xmxyxl.funverse.R
import com.priretec.funverse.ui.coupon.dialog.CouponChangeDialog


/**
 * 单条站内信。
 */
data class SiteInboxBean(
    @field:JSONField(name = "id")
    @param:JSONField(name = "id")
    val id: Long? = null,

    @field:JSONField(name = "site_outbox_id")
    @param:JSONField(name = "site_outbox_id")
    val siteOutboxId: Long? = null,

    @field:JSONField(name = "notification_id")
    @param:JSONField(name = "notification_id")
    val notificationId: String? = null,

    @field:JSONField(name = "user_id")
    @param:JSONField(name = "user_id")
    val userId: Long? = null,

    @field:JSONField(name = "title")
    @param:JSONField(name = "title")
    val title: String? = null,

    @field:JSONField(name = "inbox_type")
    @param:JSONField(name = "inbox_type")
    val inboxType: Int? = null,

    @field:JSONField(name = "content")
    @param:JSONField(name = "content")
    val content: String? = null,

    @field:JSONField(name = "rewards")
    @param:JSONField(name = "rewards")
    val rewards: List<SiteInboxRewardBean>? = null,

    @field:JSONField(name = "read_status")
    @param:JSONField(name = "read_status")
    var readStatus: Int? = null,

    @field:JSONField(name = "receive_status")
    @param:JSONField(name = "receive_status")
    var receiveStatus: Int? = null,

    @field:JSONField(name = "clean_status")
    @param:JSONField(name = "clean_status")
    val cleanStatus: Int? = null,

    @field:JSONField(name = "source")
    @param:JSONField(name = "source")
    val source: String? = null,

    @field:JSONField(name = "sending_time")
    @param:JSONField(name = "sending_time")
    val sendingTime: String? = null,

    @field:JSONField(name = "receive_expire")
    @param:JSONField(name = "receive_expire")
    val receiveExpire: String? = null,

    @field:JSONField(name = "storage_expire")
    @param:JSONField(name = "storage_expire")
    val storageExpire: String? = null,

    @field:JSONField(name = "created_at")
    @param:JSONField(name = "created_at")
    val createdAt: String? = null,

    @field:JSONField(name = "updated_at")
    @param:JSONField(name = "updated_at")
    val updatedAt: String? = null,

    @field:JSONField(name = "deleted_at")
    @param:JSONField(name = "deleted_at")
    val deletedAt: String? = null
) : Parcelable {

    // Nullable values are written as a 0/1 presence flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of writes here is the wire format, and createFromParcel reads in exactly this
        // order. Adding, removing or moving a field means changing both methods together, or every
        // later value is read from the wrong slot.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        val siteOutboxId = this.siteOutboxId
        if (siteOutboxId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(siteOutboxId)
        }
        // Strings go through writeString, which encodes null itself, so they need no presence flag
        // and the reader uses readString directly.
        parcel.writeString(notificationId)
        val userId = this.userId
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        }
        parcel.writeString(title)
        val inboxType = this.inboxType
        if (inboxType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(inboxType)
        }
        parcel.writeString(content)
        val rewards = this.rewards
        if (rewards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many nested records
            // to consume. An empty list writes flag 1 and size 0, so it stays distinct from null
            // after a round trip.
            parcel.writeInt(rewards.size)
            for (reward in rewards) {
                // Each reward writes its fields inline into this same parcel, so
                // SiteInboxRewardBean's reader must consume exactly what its writer produces, or
                // every field after the list shifts.
                reward.writeToParcel(parcel, flags)
            }
        }
        // readStatus and receiveStatus are mutable, so whatever value they hold at write time is
        // what gets parceled, not necessarily the parsed one.
        val readStatus = this.readStatus
        if (readStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(readStatus)
        }
        val receiveStatus = this.receiveStatus
        if (receiveStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(receiveStatus)
        }
        val cleanStatus = this.cleanStatus
        if (cleanStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cleanStatus)
        }
        parcel.writeString(source)
        parcel.writeString(sendingTime)
        parcel.writeString(receiveExpire)
        parcel.writeString(storageExpire)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(deletedAt)
    }

    // Returning 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SiteInboxBean> {
        override fun createFromParcel(parcel: Parcel): SiteInboxBean {
            // Each nullable value reads its flag int first; only 0 means null, and any other flag
            // value is taken as present.
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val siteOutboxId = if (parcel.readInt() == 0) null else parcel.readLong()
            val notificationId = parcel.readString()
            val userId = if (parcel.readInt() == 0) null else parcel.readLong()
            val title = parcel.readString()
            val inboxType = if (parcel.readInt() == 0) null else parcel.readInt()
            val content = parcel.readString()
            val rewards: ArrayList<SiteInboxRewardBean>?
            if (parcel.readInt() == 0) {
                rewards = null
            } else {
                // The list is preallocated to the written size, and each element is rebuilt by the
                // reward CREATOR reading from the shared parcel position.
                val size = parcel.readInt()
                rewards = ArrayList(size)
                repeat(size) {
                    rewards.add(SiteInboxRewardBean.CREATOR.createFromParcel(parcel))
                }
            }
            val readStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val receiveStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val cleanStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val source = parcel.readString()
            val sendingTime = parcel.readString()
            val receiveExpire = parcel.readString()
            val storageExpire = parcel.readString()
            val createdAt = parcel.readString()
            val updatedAt = parcel.readString()
            val deletedAt = parcel.readString()
            // Arguments are positional, so they must follow the constructor's declaration order.
            // Swapping two values of the same type, such as readStatus and receiveStatus, would
            // compile but silently mix up the fields.
            return SiteInboxBean(
                id, siteOutboxId, notificationId, userId, title, inboxType, content, rewards,
                readStatus, receiveStatus, cleanStatus, source, sendingTime, receiveExpire,
                storageExpire, createdAt, updatedAt, deletedAt
            )
        }

        /**
         * The Parcelable contract requires an array of the given length, filled with nulls.
         */
        override fun newArray(size: Int): Array<SiteInboxBean?> = arrayOfNulls(size)
    }
}

/**
 * 将领取到的奖励转换为弹窗展示用的奖励项。
 */
fun SiteInboxReceiveRewardBean.toRewardItem(): CouponChangeDialog.RewardItem {
    // A missing quantity counts as 0. The amount is left empty for 0 or negative counts, so
    // quantity 5 gives "+5", while null or 0 gives "".
    val count = quantity ?: 0
    val amount = if (count > 0) "+$count" else ""
    // The type picks the label and icon. Any value other than 1 to 7 falls to the generic reward
    // label with the coin icon.
    return when (type) {
        // Coins, energy and diamonds show the plain amount, which may be empty when no positive
        // quantity was given.
        1 -> CouponChangeDialog.RewardItem("金币", amount, R.drawable.coin)
        2 -> CouponChangeDialog.RewardItem("能量", amount, R.drawable.ic_energy_tag)
        3 -> CouponChangeDialog.RewardItem("钻石", amount, R.drawable.ic_diamond_purple)
        // Experience cards count in days when the quantity is positive, so 3 gives "+3天".
        // Otherwise they show "+1" with no day unit.
        4 -> CouponChangeDialog.RewardItem(
            "VIP体验卡",
            if (count > 0) "+${count}天" else "+1",
            R.drawable.ic_reward_vip_tag
        )
        5 -> CouponChangeDialog.RewardItem(
            "SVIP体验卡",
            if (count > 0) "+${count}天" else "+1",
            R.drawable.ic_reward_svip_tag
        )
        // A chest falls back to "+1" when the amount is empty, so a quantity of 0 or null still
        // shows one item.
        6 -> CouponChangeDialog.RewardItem(
            "宝箱",
            if (amount.isEmpty()) "+1" else amount,
            R.drawable.ic_reward_box_tag
        )
        // Coupons use the same "+1" fallback as chests, with the ticket icon.
        7 -> CouponChangeDialog.RewardItem(
            "礼券",
            if (amount.isEmpty()) "+1" else amount,
            R.drawable.ic_coupon_change_ticket
        )
        else -> CouponChangeDialog.RewardItem("奖励", amount, R.drawable.coin)
    }
}
