package com.priretec.funverse.manager

/**
 * An output item with a nullable type and a nullable list of content parts.
 */
data class VolcOutputItem(
    val type: String?,
    val content: List<VolcOutputContent>?
)
