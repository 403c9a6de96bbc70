package com.priretec.funverse.bean

/**
 * Every field is nullable, so callers still need null checks despite the defaults.
 */
data class AccountSubBean(
    val created_at: String? = "",  // 创建时间
    val email: String? = "",  // 邮箱
    val id: Int? = 0,  // ID
    val phone: String? = "",  // 手机号
    val wx_nick_name: String? = ""  // 微信昵称
)
