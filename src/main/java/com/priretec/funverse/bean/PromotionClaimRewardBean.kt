/*
 * Carries four nullable values that fastjson reads from snake_case JSON keys, and passes between
 * Android components through the Parcelable code kotlinx.parcelize generates.
 */
package com.priretec.funverse.bean

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionClaimRewardBean(
    @field:JSONField(name = "grant_id") @JSONField(name = "grant_id") val grantId: Long? = null,
    @field:JSONField(name = "reward_type") @JSONField(name = "reward_type") val rewardType: Int? = null,
    @field:JSONField(name = "quantity") @JSONField(name = "quantity") val quantity: Int? = null,
    @field:JSONField(name = "expire_at") @JSONField(name = "expire_at") val expireAt: String? = null,
) : Parcelable
