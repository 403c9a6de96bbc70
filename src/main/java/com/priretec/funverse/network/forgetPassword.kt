/*
 * Submits a password reset to apiService.forgetPassword with the account, new password and
 * verification code.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun forgetPassword(account: String, password: String, code: String): MBResponse<Any> {
    // The one password argument fills both password and confirm_password, so the two always match.
    val result = NetServiceManager.apiService
        .forgetPassword(
            hashMapOf(
                Pair("account", account),
                Pair("password", password),
                Pair("confirm_password", password),
                Pair("verification_code", code),
            )
        )
    return result
}
