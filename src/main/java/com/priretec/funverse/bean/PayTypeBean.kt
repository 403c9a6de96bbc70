/*
 * Describes one payment option; every field is nullable and defaults to null.
 */
package com.priretec.funverse.bean

data class PayTypeBean(
    val id: Int? = null,
    val name: String? = null,
    val img:String? = null,
    val type:Int? = null,
    val description:String? = null,
)
