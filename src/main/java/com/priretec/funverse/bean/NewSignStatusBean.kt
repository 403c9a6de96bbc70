/*
 * Holds a sign-in status as four nested data classes: a default coin reward, the most recent
 * sign-in record, a list of per-day rewards and the user's running totals.
 */
package com.priretec.funverse.bean

/**
 * Each property is nullable but defaults to an empty nested instance or an empty list, so
 * constructing with no arguments holds no nulls.
 */
data class NewSignStatusBean(
    val defaultRewards: DefaultRewards? = DefaultRewards(),
    val lastSignDay: LastSignDay? = LastSignDay(),
    val signRewards: List<SignReward>? = listOf(),
    val userSignStats: UserSignStats? = UserSignStats()
) {
    data class DefaultRewards(
        val defaultRewardCoin: Int? = 0
    )

    data class LastSignDay(
        val continuous_days: Int? = 0,
        val created_at: String? = "",
        val id: Int? = 0,
        val is_repair: Int? = 0,
        val reward_value: Int? = 0,
        val sign_date: String? = "",
        val type: Int? = 0,
        val updated_at: String? = "",
        val user_id: Int? = 0
    )

    /**
     * reward_value is a String here but an Int in LastSignDay.
     */
    data class SignReward(
        val created_at: String? = "",
        val date_gift: String? = "",
        val days: Int? = 0,
        val id: Int? = 0,
        val name: String? = "",
        val reward_value: String? = "",
        val type: Int? = 0,
        val updated_at: String? = ""
    )

    data class UserSignStats(
        val continuous_days: Int? = 0,
        val created_at: String? = "",
        val id: Int? = 0,
        val max_continuous_days: Int? = 0,
        val obtain_coin: Int? = 0,
        val repair_card: Int? = 0,
        val total_days: Int? = 0,
        val updated_at: String? = "",
        val user_id: Int? = 0
    )
}
