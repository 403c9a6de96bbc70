package com.priretec.funverse.manager

/**
 * Error details made of an optional code and an optional message, both nullable.
 */
data class VolcErrorInfo(
    val code: String?,
    val message: String?
)
