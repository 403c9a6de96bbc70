/*
 * Wraps one nullable default reward coin count, which is zero when omitted.
 */
package com.priretec.funverse.bean

data class SignRewardDefaultBean(
    val defaultRewardCoin: Int? = 0,
)
