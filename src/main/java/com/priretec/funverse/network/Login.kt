/*
 * Logs in with account, password and verification code, and returns a TokenBean response.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.TokenBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun login(
    account: String,
    password: String,
    code:String
): MBResponse<TokenBean> {
    val map = hashMapOf<String, Any>()
    map["account"] = account
    map["password"] = password
    // The code is sent under the key "verification_code", not "code".
    map["verification_code"] = code
    return NetServiceManager.apiService.login(
        map
    )
}
