/*
 * Immutable device record, where data class equality compares id, model number and name.
 */
package com.priretec.funverse.bean

data class Device(
    val id: Int,
    val model_number: String,
    val name: String,
)
