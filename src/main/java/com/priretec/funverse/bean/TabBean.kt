/*
 * Immutable pair of a nullable type code and name, both defaulting to null.
 */
package com.priretec.funverse.bean

data class TabBean(
    val type: Int? = null,
    val name: String? = null
)
