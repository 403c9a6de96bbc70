/*
 * Converts server inbox records into WebMessageBean, and their rewards into WebMessageReward and
 * the dialog's RewardItem. toWebMessageBean resolves the inbox type first and derives the claim
 * status from it, then builds the expiry text, which depends on that status. Sending and expiry
 * times become relative display text through TimeUtil and fall back to the raw text or null when
 * parsing fails. Each reward is read from the legacy type/value pair whenever type is set, and
 * otherwise from rewardType/rewardValue.
 */
@file:JvmName("WebMessageBeanKt")

package com.priretec.funverse.bean

import com.priretec.funverse.ui.coupon.dialog.CouponChangeDialog
import com.priretec.funverse.util.TimeUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Expired messages always get the expired label. Expiry text appears only for unclaimed messages
 * whose expiry string is not blank.
 */
private fun formatExpireText(receiveExpire: String?, receiveStatus: Int): String? {
    if (receiveStatus == WebMessageBean.STATUS_EXPIRED) return "已过期"
    if (receiveExpire.isNullOrBlank() || receiveStatus != WebMessageBean.STATUS_UNCLAIMED) return null

    return try {
        // A bare yyyy-m-d or yyyy/m/d date has its slashes turned into dashes and 23:59:59
        // appended, so the deadline is the end of that day. Any other text goes to TimeUtil
        // unchanged.
        val target = receiveExpire.trim().let { value ->
            if (value.matches(Regex("""\d{4}[-/]\d{1,2}[-/]\d{1,2}"""))) {
                "${value.replace('/', '-')} 23:59:59"
            } else {
                value
            }
        }
        // The thresholds are in milliseconds. A diff of 90,000,000 divided by 86,400,000 gives 1
        // day, and 7,200,000 gives 2 hours. Anything under one hour, including a past deadline,
        // gets the same soon-to-expire text.
        val diff = TimeUtil.getTimeDifference(target)
        when {
            diff <= 0 -> "即将过期"
            diff >= 24 * 60 * 60 * 1000 -> "${(diff / (24 * 60 * 60 * 1000)).toInt()}天后过期"
            diff >= 60 * 60 * 1000 -> "${(diff / (60 * 60 * 1000)).toInt()}小时后过期"
            else -> "即将过期"
        }
    } catch (_: Exception) {
        null
    }
}

/**
 * A blank input gets the default today text. A millis value of 0 or less returns the raw string
 * unchanged.
 */
private fun formatSendingTime(sendingTime: String?): String {
    if (sendingTime.isNullOrBlank()) return "今天发送"
    return try {
        val date: Date = TimeUtil.str2Millis(sendingTime).takeIf { it > 0 }?.let { Date(it) } ?: return sendingTime
        val now = Calendar.getInstance()
        val target = Calendar.getInstance().apply { time = date }
        val timeText = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        // Within the same year, DAY_OF_YEAR differences of 0 and 1 give the today and yesterday
        // forms. Any other difference, including a future day that makes it negative, gives the
        // month-day form.
        when {
            now.get(Calendar.YEAR) != target.get(Calendar.YEAR) ->
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date) + "发送"
            now.get(Calendar.DAY_OF_YEAR) - target.get(Calendar.DAY_OF_YEAR) == 0 ->
                "今天${timeText}发送"
            now.get(Calendar.DAY_OF_YEAR) - target.get(Calendar.DAY_OF_YEAR) == 1 ->
                "昨天${timeText}发送"
            else ->
                SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date) + "发送"
        }
    } catch (_: Exception) {
        sendingTime
    }
}

/**
 * A null readStatus counts as 0, and only 1 marks the message read.
 */
fun SiteInboxBean.toWebMessageBean(): WebMessageBean {
    val readStatusValue = readStatus ?: 0
    val isRead = readStatusValue == 1
    // A null or unknown inboxType is inferred from the rewards: none means a text message,
    // otherwise a reward message.
    val resolvedInboxType = when (inboxType) {
        WebMessageBean.INBOX_TYPE_TEXT -> WebMessageBean.INBOX_TYPE_TEXT
        WebMessageBean.INBOX_TYPE_REWARD -> WebMessageBean.INBOX_TYPE_REWARD
        else -> {
            if (rewards.isNullOrEmpty()) WebMessageBean.INBOX_TYPE_TEXT else WebMessageBean.INBOX_TYPE_REWARD
        }
    }
    val isTextMessage = resolvedInboxType == WebMessageBean.INBOX_TYPE_TEXT
    // Text messages always get STATUS_NOT_APPLICABLE. For example, a server receiveStatus of 3
    // becomes STATUS_EXPIRED, which then makes formatExpireText return the expired label. An
    // unknown receiveStatus with rewards present falls back to unclaimed.
    val resolvedStatus = if (isTextMessage) {
        WebMessageBean.STATUS_NOT_APPLICABLE
    } else {
        // Server receive status 2 and 3 are swapped relative to the local status constants
        when (receiveStatus) {
            WebMessageBean.STATUS_UNCLAIMED -> WebMessageBean.STATUS_UNCLAIMED
            WebMessageBean.STATUS_CLAIMED -> WebMessageBean.STATUS_CLAIMED
            WebMessageBean.STATUS_EXPIRED -> WebMessageBean.STATUS_NOT_APPLICABLE
            WebMessageBean.STATUS_NOT_APPLICABLE -> WebMessageBean.STATUS_EXPIRED
            else -> if (rewards.isNullOrEmpty()) WebMessageBean.STATUS_NOT_APPLICABLE else WebMessageBean.STATUS_UNCLAIMED
        }
    }
    // A null id becomes "0", and a blank source falls back to the default sender. Text messages
    // drop any rewards. rawBean keeps the server record so that markAsRead can update it.
    return WebMessageBean(
        id = (id ?: 0L).toString(),
        title = title ?: "",
        content = content ?: "",
        sender = source?.takeIf { it.isNotBlank() } ?: "星澜工作室",
        time = formatSendingTime(sendingTime),
        expireText = if (isTextMessage) null else formatExpireText(receiveExpire, resolvedStatus),
        status = resolvedStatus,
        isRead = isRead,
        readStatus = readStatusValue,
        rewards = if (isTextMessage) emptyList() else rewards?.map { it.toWebMessageReward() } ?: emptyList(),
        rawBean = this,
        inboxType = resolvedInboxType
    )
}

/**
 * Passes name, amount, displayIconRes and iconUrl to RewardItem by position, in that order.
 */
fun WebMessageReward.toRewardItem(): CouponChangeDialog.RewardItem {
    return CouponChangeDialog.RewardItem(
        name,
        amount,
        displayIconRes,
        iconUrl
    )
}

/**
 * Both paths use the same first argument for each kind: 1 coin, 2 energy, 3 diamond, 5 chest, 6
 * VIP, 7 SVIP. In the legacy path a value of 0 gives empty amount text for coin, energy, diamond
 * and unknown types, but "+1" for VIP, SVIP and chest. A VIP value of 30 gives "+30" with the day
 * suffix.
 */
fun SiteInboxRewardBean.toWebMessageReward(): WebMessageReward {
    val legacyTypeValue = type
    if (legacyTypeValue != null) {
        val legacyAmount = value ?: 0
        val legacyAmountText = if (legacyAmount > 0) "+$legacyAmount" else ""
        return when (legacyTypeValue) {
            SiteInboxRewardBean.TYPE_COIN -> WebMessageReward(1, "金币", legacyAmountText)
            SiteInboxRewardBean.TYPE_ENERGY -> WebMessageReward(2, "能量", legacyAmountText)
            SiteInboxRewardBean.TYPE_DIAMOND -> WebMessageReward(3, "钻石", legacyAmountText)
            SiteInboxRewardBean.TYPE_VIP -> WebMessageReward(6, "VIP体验卡", if (legacyAmount > 0) "+${legacyAmount}天" else "+1")
            SiteInboxRewardBean.TYPE_SVIP -> WebMessageReward(7, "SVIP体验卡", if (legacyAmount > 0) "+${legacyAmount}天" else "+1")
            SiteInboxRewardBean.TYPE_CHEST -> {
                val chestLabel = chest?.name ?: "宝箱"
                WebMessageReward(5, chestLabel, legacyAmountText.ifEmpty { "+1" })
            }
            else -> WebMessageReward(1, "奖励", legacyAmountText)
        }
    }

    // Here coin, energy and diamond always show "+amount", so a missing value shows "+0".
    // Membership becomes 7 when its code or name contains "svip" in any case, and 6 otherwise.
    val amount = rewardValue ?: 0
    return when (rewardType) {
        SiteInboxRewardBean.REWARD_TYPE_DIAMOND -> WebMessageReward(3, "钻石", "+$amount")
        SiteInboxRewardBean.REWARD_TYPE_COIN -> WebMessageReward(1, "金币", "+$amount")
        SiteInboxRewardBean.REWARD_TYPE_ENERGY -> WebMessageReward(2, "能量", "+$amount")
        SiteInboxRewardBean.REWARD_TYPE_MEMBERSHIP -> WebMessageReward(
            if (membership?.code?.contains("svip", true) == true || membership?.name?.contains("svip", true) == true) {
                7
            } else {
                6
            },
            membership?.name ?: "VIP体验卡",
            if (amount > 0) "+${amount}天" else "+1"
        )
        SiteInboxRewardBean.REWARD_TYPE_CHEST -> WebMessageReward(5, chest?.name ?: "宝箱", if (amount > 0) "+$amount" else "+1")
        else -> WebMessageReward(1, "奖励", if (amount > 0) "+$amount" else "")
    }
}
