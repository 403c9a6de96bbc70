package com.priretec.funverse.manager

/**
 * One output part whose type and text may both be absent.
 */
data class VolcOutputContent(
    val type: String?,
    val text: String?
)
