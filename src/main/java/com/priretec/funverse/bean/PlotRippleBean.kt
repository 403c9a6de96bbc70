/*
 * Holds one scene ripple record, with each nullable field defaulting to empty, zero or a default
 * RippleData.
 */
package com.priretec.funverse.bean

data class PlotRippleBean(
    val created_at: String? = "",
    val id: Int? = 0,
    val mode: Int? = 0,
    val ripple: RippleData? = RippleData(),
    val ripple_id: Int? = 0,
    val scene_id: Int? = 0,
    val sort: Int? = 0,
    val updated_at: String? = ""
)
