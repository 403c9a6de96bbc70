/*
 * Data class pairing a nullable Long id with a nullable name.
 */
package com.priretec.funverse.bean

data class AiTagBean(
    val id: Long? = null,
    val name: String? = null
)
