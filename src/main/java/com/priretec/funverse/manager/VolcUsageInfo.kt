package com.priretec.funverse.manager

import unnamed.o35

/**
 * Each token count is nullable, so a missing count is not zero.
 */
data class VolcUsageInfo(
    @field:o35("input_tokens") val inputTokens: Int?,
    @field:o35("output_tokens") val outputTokens: Int?,
    @field:o35("total_tokens") val totalTokens: Int?,
    @field:o35("input_tokens_details") val inputTokensDetails: VolcInputTokensDetails?
)
