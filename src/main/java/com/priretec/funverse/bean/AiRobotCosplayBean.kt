/*
 * Data record whose nullable fields default to empty or zero; only is_unlocked can be reassigned.
 */
package com.priretec.funverse.bean

data class AiRobotCosplayBean(
    val avatar: String? = "",
    val digital_people_id: String? = "",
    val discount_coin: Int? = 0,
    val id: Int? = 0,
    var is_unlocked: Int? = 0,
    val name: String? = "",
    val type: Int? = 0
)
