package com.priretec.funverse.bean

/**
 * 账户余额：金币（userVolumePacks）与钻石（userDiamond），GET /mini/account-info 的 data
 */
data class AccountInfoBean(
    val userVolumePacks: CoinBean? = null,
    val userDiamond: DiamondBean? = null,
)
