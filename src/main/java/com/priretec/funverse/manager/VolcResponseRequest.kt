package com.priretec.funverse.manager

import com.google.gson.annotations.SerializedName

/**
 * 响应（火山） API
 * storeFlag is sent as "store": false asks the server not to keep the response, for one-off
 * requests (summary, inspiration) that no later round continues from; null leaves it out.
 */
data class VolcResponseRequest(
    val model: String, // 模型 ID
    val input: List<VolcInputMessage>,
    val caching: VolcCachingConfig? = null,
    val thinking: VolcThinkingConfig? = null,
    val stream: Boolean = false,
    @field:SerializedName("previous_response_id") val previousResponseId: String? = null,
    @field:SerializedName("expire_at") val expireAt: Long? = null,
    val temperature: Double? = null,
    @field:SerializedName("max_output_tokens") val maxOutputTokens: Int? = null,
    @field:SerializedName("top_p") val topP: Double? = null,
    @field:SerializedName("store") val storeFlag: Boolean? = null
)
