/*
 * Holds two nullable balance counts with no defaults, so both must be passed.
 */
package com.priretec.funverse.bean

data class BuyTokenProductBean(
    val balances: Int?,
    val give_balances: Int?
)
