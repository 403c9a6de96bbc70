/*
 * Holds one reward record parsed from JSON by fastjson, with nested chest and membership beans,
 * and makes it Parcelable so it can be passed between Android components. Each nullable number and
 * each nested bean is written as a presence flag followed by its value. The parcel constructor
 * reads the flags and values back in the same order. Fields added or reordered must therefore
 * change writeToParcel and the constructor together.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField

/**
 * Each key is annotated on the backing field and also, through Kotlin's default annotation target,
 * on the constructor parameter, so the snake_case JSON names map onto these properties.
 */
data class SiteInboxRewardBean(
    @field:JSONField(name = "type")
    @JSONField(name = "type")
    val type: Int? = null,
    @field:JSONField(name = "value")
    @JSONField(name = "value")
    val value: Int? = null,
    @field:JSONField(name = "id")
    @JSONField(name = "id")
    val id: Long? = null,
    @field:JSONField(name = "site_outbox_id")
    @JSONField(name = "site_outbox_id")
    val siteOutboxId: Long? = null,
    @field:JSONField(name = "reward_type")
    @JSONField(name = "reward_type")
    val rewardType: Int? = null,
    @field:JSONField(name = "reward_value")
    @JSONField(name = "reward_value")
    val rewardValue: Int? = null,
    @field:JSONField(name = "treasure_chest_id")
    @JSONField(name = "treasure_chest_id")
    val treasureChestId: Long? = null,
    @field:JSONField(name = "membership_level_id")
    @JSONField(name = "membership_level_id")
    val membershipLevelId: Long? = null,
    @field:JSONField(name = "chest")
    @JSONField(name = "chest")
    val chest: SiteInboxChestBean? = null,
    @field:JSONField(name = "membership")
    @JSONField(name = "membership")
    val membership: SiteInboxMembershipBean? = null,
    @field:JSONField(name = "created_at")
    @JSONField(name = "created_at")
    val createdAt: String? = null,
    @field:JSONField(name = "updated_at")
    @JSONField(name = "updated_at")
    val updatedAt: String? = null,
    @field:JSONField(name = "deleted_at")
    @JSONField(name = "deleted_at")
    val deletedAt: String? = null
) : Parcelable {

    // Reads slots in exactly the order writeToParcel wrote them: a leading 0 gives null and
    // nothing more is read for that slot, while a 1 means the value follows. For example, type = 3
    // is stored as 1, 3 and read back as 3.
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else SiteInboxChestBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else SiteInboxMembershipBean.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no nullable primitive writes, so the 0/1 flag lets null survive the round
        // trip instead of becoming 0.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (siteOutboxId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(siteOutboxId)
        }
        if (rewardType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rewardType)
        }
        if (rewardValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rewardValue)
        }
        if (treasureChestId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(treasureChestId)
        }
        if (membershipLevelId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(membershipLevelId)
        }
        // The nested bean appends its own fields inline with no length prefix, so reading back
        // relies on its CREATOR consuming exactly what its writeToParcel wrote.
        if (chest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chest.writeToParcel(parcel, flags)
        }
        if (membership == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            membership.writeToParcel(parcel, flags)
        }
        // writeString accepts null itself, so the strings need no presence flag.
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(deletedAt)
    }

    // No file descriptors are written, so 0 is returned.
    override fun describeContents(): Int = 0

    companion object {
        /**
         * The two constant groups number the same kinds differently: diamond is 3 here but 1 in
         * the REWARD_TYPE group. A code from one group cannot be compared with the other.
         */
        const val TYPE_COIN = 1
        const val TYPE_ENERGY = 2
        const val TYPE_DIAMOND = 3
        const val TYPE_VIP = 4
        const val TYPE_SVIP = 5
        const val TYPE_CHEST = 6

        const val REWARD_TYPE_DIAMOND = 1
        const val REWARD_TYPE_COIN = 2
        const val REWARD_TYPE_ENERGY = 3
        const val REWARD_TYPE_MEMBERSHIP = 4
        const val REWARD_TYPE_CHEST = 5

        @JvmField
        val CREATOR = object : Parcelable.Creator<SiteInboxRewardBean> {
            override fun createFromParcel(parcel: Parcel): SiteInboxRewardBean = SiteInboxRewardBean(parcel)
            override fun newArray(size: Int): Array<SiteInboxRewardBean?> = arrayOfNulls(size)
        }
    }
}
