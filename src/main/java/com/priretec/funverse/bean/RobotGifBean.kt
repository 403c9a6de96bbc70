/*
 * Holds one animation entry with its price, duration and status fields; every property has a
 * default, so each constructor argument is optional.
 */
package com.priretec.funverse.bean

data class RobotGifBean(
    val animation_url: String? = "",
    val coin: Int? = 0,
    val created_at: String? = "",
    val deleted_at: String? = "",
    val discount_coin: Int? = 0,
    val duration: Int? = 0,
    val id: Int? = 0,
    val name: String? = "",
    val payment_type: Int? = 0,
    val score: Int? = 0,
    val status: Int? = 0,
    val updated_at: String? = "",
    var isSelected: Boolean = false
)
