/*
 * Posts a setting with a required title and an optional name, hobby and gender to the add call.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun requestAddMineSetting(
    title : String ,
    name: String? ,
    hobby: String? ,
    gender: Int?
): MBResponse<Any>{
    // Null arguments stay in the map as null values under their keys.
    return NetServiceManager.apiService.addMineSetting(
        hashMapOf("title" to title ,
                  "name" to name ,
                  "hobby" to hobby ,
                  "gender" to gender)
    )
}
