/*
 * Sends an invite code under the key user_invitation_code to the bind call.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun requestBindInviteCode(code : String) : MBResponse<Any>{
    return NetServiceManager.apiService.bindInviteCode(hashMapOf("user_invitation_code" to code))
}
