/*
 * Plain record of an id and a total in minutes, with no Parcel support.
 */
package com.priretec.funverse.bean

data class DurationBean(
    val id: Long? = null,
    val total_minutes: Int? = 0
)
