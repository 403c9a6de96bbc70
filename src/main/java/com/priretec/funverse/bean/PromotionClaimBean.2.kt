package com.priretec.funverse.bean

import com.xmxyxl.funverse.R
import com.priretec.funverse.ui.coupon.dialog.CouponChangeDialog

/**
 * Maps a claimed reward to a dialog row by rewardType. Unknown or null types show a generic label
 * with the coin icon.
 */
fun PromotionClaimRewardBean.toRewardItem(): CouponChangeDialog.RewardItem {
    // A null quantity counts as 0, so the amount text is empty.
    val qty = quantity ?: 0
    val qtyText = if (qty > 0) "+$qty" else ""
    return when (rewardType) {
        1 -> CouponChangeDialog.RewardItem("金币", qtyText, R.drawable.coin)
        2 -> CouponChangeDialog.RewardItem("能量", qtyText, R.drawable.ic_energy_tag)
        3 -> CouponChangeDialog.RewardItem("钻石", qtyText, R.drawable.ic_diamond_purple)
        // Trial cards show days, e.g. quantity 7 gives "+7天"; non-positive quantity shows "+1".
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

        // A box or coupon with no positive quantity still shows "+1".
        6 -> CouponChangeDialog.RewardItem("宝箱", qtyText.ifEmpty { "+1" }, R.drawable.ic_reward_box_tag)
        7 -> CouponChangeDialog.RewardItem("礼券", qtyText.ifEmpty { "+1" }, R.drawable.ic_coupon_change_ticket)
        else -> CouponChangeDialog.RewardItem("奖励", qtyText, R.drawable.coin)
    }
}
