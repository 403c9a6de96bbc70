package com.priretec.funverse.manager

/**
 * Carries a single caching type string, the only field of this config.
 */
data class VolcCachingConfig(
    val type: String
)
