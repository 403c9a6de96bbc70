/*
 * Holds one device's details in nullable fields that default to 0 or an empty string; only name
 * can be reassigned after construction.
 */
package com.priretec.funverse.bean

data class DeviceDetailBean(
    val id: Int? = 0,
    val model_number: String? = "",
    var name: String? = "",
    val image_url: String? = "",
    val type: String? = "",
    val code: String? = "",
    val digital_id: String? = "",
    val digital_name: String? = "",
    val avatar_url: String? = "",
    val connect_code: String? = "",
)
