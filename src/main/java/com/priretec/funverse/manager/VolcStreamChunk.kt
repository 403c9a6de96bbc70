package com.priretec.funverse.manager

/**
 * 流式响应的每一帧数据
 */
data class VolcStreamChunk(
    val type: String?,
    val delta: String?, // 增量文本内容
    val response: VolcResponseResult? // 完整响应信息（如果有）
)
