/*
 * Builds a partial profile update and sends it in one API call.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * Updates the user's profile; only non-null values are sent.
 */
suspend fun updateUser(
    name: String?,
    avatar: String?,
    sex: Int?,
    age: Int?,
    preference: String?,
): MBResponse<Any> {
    val netServiceManager = NetServiceManager.apiService
    val map = hashMapOf<String, Any?>().apply {
        // Keys use server names, so name goes out as wx_nick_name, avatar as header_pic and sex as
        // gender; an all-null call sends an empty map.
        name?.let {
            put("wx_nick_name", it)
        }
        avatar?.let {
            put("header_pic", it)
        }
        sex?.let {
            put("gender", it)
        }
        age?.let {
            put("age", it)
        }

        preference?.let {
            put("preference_tags", it)
        }
    }

    return netServiceManager.updateUser(map)
}
