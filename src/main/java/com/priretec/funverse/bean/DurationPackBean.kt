/*
 * Holds a duration pack's data; all fields are nullable, and both minute counts default to 0.
 */
package com.priretec.funverse.bean

data class DurationPackBean(
    val id : Long? = null,
    val name : String? = null,
    val coin_num : Int? = null,
    val minutes : Int? = 0,
    val activity_minutes: Int? = 0,
    val active_text : String? = null
)
