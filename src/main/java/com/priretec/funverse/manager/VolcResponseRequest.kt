package com.priretec.funverse.manager

import unnamed.o35

/**
 * 响应（火山） API
 */
data class VolcResponseRequest(
    val model: String, // 模型 ID
    val input: List<VolcInputMessage>,
    val caching: VolcCachingConfig? = null,
    val thinking: VolcThinkingConfig? = null,
    val stream: Boolean = false,
    @field:o35("previous_response_id") val previousResponseId: String? = null,
    @field:o35("expire_at") val expireAt: Long? = null,
    val temperature: Double? = null,
    @field:o35("max_output_tokens") val maxOutputTokens: Int? = null,
    @field:o35("top_p") val topP: Double? = null
)
