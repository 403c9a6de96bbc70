package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import kotlinx.parcelize.parcelableCreator

data class PromotionClaimBean(
    @JSONField(name = "activity_id")
    @field:JSONField(name = "activity_id")
    val activityId: Long? = null,
    @JSONField(name = "claim_id")
    @field:JSONField(name = "claim_id")
    val claimId: Long? = null,
    @JSONField(name = "rewards")
    @field:JSONField(name = "rewards")
    val rewards: List<PromotionClaimRewardBean>? = null,
) : Parcelable {
    class Creator : Parcelable.Creator<PromotionClaimBean> {
        // Each nullable value is preceded by a presence flag (0 = null).
        override fun createFromParcel(parcel: Parcel): PromotionClaimBean {
            // Reads must follow writeToParcel's order exactly: activityId, claimId, then rewards.
            // Reordering either side shifts every later value.
            val activityId = if (parcel.readInt() == 0) null else parcel.readLong()
            val claimId = if (parcel.readInt() == 0) null else parcel.readLong()
            var rewards: ArrayList<PromotionClaimRewardBean>? = null
            if (parcel.readInt() != 0) {
                // An empty list is written as flag 1 then size 0, so it comes back empty, not
                // null.
                val size = parcel.readInt()
                rewards = ArrayList(size)
                for (i in 0 until size) {
                    rewards.add(parcelableCreator<PromotionClaimRewardBean>().createFromParcel(parcel))
                }
            }
            return PromotionClaimBean(
                activityId,
                claimId,
                rewards
            )
        }

        override fun newArray(size: Int): Array<PromotionClaimBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionClaimBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (activityId == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeLong(activityId);
        }

        if (claimId == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeLong(claimId);
        }

        if (rewards == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(rewards.size)
            // Items are written without a class name or null flag, so each is read back only
            // through PromotionClaimRewardBean.CREATOR.
            rewards.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

}
