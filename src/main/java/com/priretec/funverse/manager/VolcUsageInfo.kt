/*
 * Maps token counts from snake_case JSON keys, with input token details; each stays null when its
 * key is absent.
 */
package com.priretec.funverse.manager

import com.google.gson.annotations.SerializedName

data class VolcUsageInfo(
    @field:SerializedName("input_tokens") val inputTokens: Int?,
    @field:SerializedName("output_tokens") val outputTokens: Int?,
    @field:SerializedName("total_tokens") val totalTokens: Int?,
    @field:SerializedName("input_tokens_details") val inputTokensDetails: VolcInputTokensDetails?
)
