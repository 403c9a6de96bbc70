package com.priretec.funverse.bean

/**
 * 登录结果：POST /mini/account/login 的 data
 *
 * The login screen keeps user_info, with token set into it, through UserManager.updateUserInfo;
 * later calls carry the token as "Authorization: Bearer <token>" (HeadInterceptor).
 */
data class TokenBean(
    var token: String? = null,
    var user_info: UserInfo? = null
)
