/*
 * Carries a promotion claim, made of two optional ids and an optional reward list, through an
 * Android Parcel, and maps each reward to a dialog display item. writeToParcel and
 * createFromParcel must keep the same order: activityId, claimId, then rewards, each behind an int
 * presence flag. The reward list is also preceded by its count.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import com.xmxyxl.funverse.R
import com.priretec.funverse.ui.coupon.dialog.CouponChangeDialog
import kotlinx.parcelize.parcelableCreator

/**
 * JSONField sits on both the property and its backing field, so the key name applies whichever one
 * fastjson inspects.
 */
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
            // A parcel starting with 1 and then 42L gives activityId 42. A leading 0 gives null
            // and reads no long.
            val activityId = if (parcel.readInt() == 0) null else parcel.readLong()
            val claimId = if (parcel.readInt() == 0) null else parcel.readLong()
            var rewards: ArrayList<PromotionClaimRewardBean>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // A written count of 0 gives an empty list, not null.
                rewards = ArrayList(size)
                for (i in 0 until size) {
                    // Each reward is read with PromotionClaimRewardBean's own creator, so its
                    // format must match what its writeToParcel produces.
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
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparceling.
         */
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
            // The size is written before the elements so that createFromParcel knows how many to
            // read.
            dest.writeInt(rewards.size)
            rewards.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

}

fun PromotionClaimRewardBean.toRewardItem(): CouponChangeDialog.RewardItem {
    // A null or non-positive quantity gives an empty qtyText; for example, 3 gives "+3" and 0
    // gives "".
    val qty = quantity ?: 0
    val qtyText = if (qty > 0) "+$qty" else ""
    // A null or unknown rewardType falls to the else branch with the coin icon.
    return when (rewardType) {
        1 -> CouponChangeDialog.RewardItem("金币", qtyText, R.drawable.coin)
        2 -> CouponChangeDialog.RewardItem("能量", qtyText, R.drawable.ic_energy_tag)
        3 -> CouponChangeDialog.RewardItem("钻石", qtyText, R.drawable.ic_diamond_purple)
        // Types 4 and 5 show the quantity with a day suffix, for example "+7天", and show "+1" when
        // the quantity is not positive.
        4 -> CouponChangeDialog.RewardItem(
            "VIP体验卡",
            if (qty > 0) "+${qty}天" else "+1",
            R.drawable.ic_reward_vip_tag
        )

        5 -> CouponChangeDialog.RewardItem(
            "SVIP体验卡",
            if (qty > 0) "+${qty}天" else "+1",
            R.drawable.ic_reward_svip_tag
        )

        6 -> CouponChangeDialog.RewardItem("宝箱", qtyText.ifEmpty { "+1" }, R.drawable.ic_reward_box_tag)
        7 -> CouponChangeDialog.RewardItem("礼券", qtyText.ifEmpty { "+1" }, R.drawable.ic_coupon_change_ticket)
        else -> CouponChangeDialog.RewardItem("奖励", qtyText, R.drawable.coin)
    }
}
