/*
 * Pairs a name with a type string, both nullable and empty by default.
 */
package com.priretec.funverse.bean

data class DeviceTypeBean(
    val name: String? = "",
    val type: String? = "",
)
