/*
 * Pairs a total with a useCount, both nullable and defaulting to zero.
 */
package com.priretec.funverse.bean

data class ModelFreeTimeBean(
    val total: Int? = 0,
    val useCount: Int? = 0
)
