/*
 * Pairs a nullable integer id with a nullable bg_image string.
 */
package com.priretec.funverse.bean

data class RemoteBackgroundBean(
    val id: Int? = null,
    val bg_image: String? = "",
)
