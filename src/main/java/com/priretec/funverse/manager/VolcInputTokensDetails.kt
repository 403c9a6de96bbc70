package com.priretec.funverse.manager

import unnamed.JsonField

/**
 * cachedTokens is read from the JSON key "cached_tokens" and is nullable.
 */
data class VolcInputTokensDetails(
    @field:JsonField("cached_tokens")
    val cachedTokens: Int?
)
