package com.priretec.funverse.bean

/**
 * Each balance is nullable, so a missing balance is null rather than zero.
 */
data class UserBalanceBean(
    val buy_balances: Int?,//购买币余额
    val total_balances: Int?,//总余额
    val give_all_balances: Int?,//赠送通用币余额
    val give_vip_balances: Int?,//赠送vip币余额
    val give_svip_balances: Int?//赠送svip币余额
)
