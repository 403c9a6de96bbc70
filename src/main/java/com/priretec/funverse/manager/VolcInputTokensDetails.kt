package com.priretec.funverse.manager

import com.google.gson.annotations.SerializedName

/**
 * Token usage detail whose cachedTokens field Gson maps to the JSON name cached_tokens.
 */
data class VolcInputTokensDetails(
    @field:SerializedName("cached_tokens")
    val cachedTokens: Int?
)
