/*
 * Builds the feedback body from the caller's fields and sends it through apiService.feedback.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun feedback(
    content: String, name: String, email: String, version: String, type: String, system: String
): MBResponse<Any> {
    // client_type is fixed at 2 for every call, and the type and system arguments are sent as
    // phone_model and phone_system_version.
    val result = NetServiceManager.apiService
        .feedback(
            hashMapOf(
                Pair("client_type", 2),
                Pair("content", content),
                Pair("name", name),
                Pair("email", email),
                Pair("app_version", version),
                Pair("phone_model", type),
                Pair("phone_system_version", system),
            )
        )
    return result
}
