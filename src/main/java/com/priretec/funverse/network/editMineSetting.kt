/*
 * Sends the id and a map of title, name, hobby and gender to apiService.editSettingDetail.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun editMineSetting(
    id: String, title: String, name: String, hobby: String, gender: Int?
): MBResponse<Any> {
    // A null gender is still stored under its key.
    val result = NetServiceManager.apiService
        .editSettingDetail(
            id,
            hashMapOf(
                Pair("title", title),
                Pair("name", name),
                Pair("hobby", hobby),
                Pair("gender", gender),
            )
        )
    return result
}
