/*
 * Packs the four registration strings into one map for apiService.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun registerAccount(
    account: String,
    password: String,
    code: String,
    inviteCode: String
): MBResponse<Any> {
    // The keys differ from the parameter names: code is sent as verification_code and inviteCode
    // as invitation_code.
    return NetServiceManager.apiService.registerAccount(
        hashMapOf<String, Any>(
            "account" to account,
            "password" to password,
            "verification_code" to code,
            "invitation_code" to inviteCode
        )
    )
}
